/*
 * Builds a coroutine body that asks the system RoleManager for a Home-role request intent. It
 * returns the intent only when the role exists on the device and this app does not yet hold it,
 * and null otherwise. invoke creates a fresh instance bound to the given continuation and runs its
 * body straight away.
 */
package app.ui;

import android.app.role.RoleManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Coroutine body that returns the request intent for the Home role when the role is available but not yet held
public final class HomeRoleRequest extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final HomeRoleOwner homeRoleOwner;

    public HomeRoleRequest(HomeRoleOwner homeRoleOwner, Continuation continuation) {
        super(2, continuation);
        this.homeRoleOwner = homeRoleOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // An incoming failed result is checked before any work is done.
        ResultChecks.throwOnFailure(obj);

        // getSystemService can return null, and that case falls through to the null result.
        RoleManager roleManager = (RoleManager) homeRoleOwner.state.getSystemService(Context.ROLE_SERVICE);
        if (roleManager != null &&
                roleManager.isRoleAvailable(RoleManager.ROLE_HOME) &&
                !roleManager.isRoleHeld(RoleManager.ROLE_HOME)) {
            return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
        }
        // Null tells the caller there is nothing to request, either because the role is
        // unavailable or because it is already held.
        return null;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HomeRoleRequest(homeRoleOwner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope argument is not used by the body; the continuation determines where the new
        // instance resumes.
        return ((HomeRoleRequest) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
