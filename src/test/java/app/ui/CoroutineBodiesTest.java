/*
 * Calls coroutine bodies and continuations of the ui package from Java, checking both what they
 * return directly and what they resume their completion with. run hands a body to runBlocking;
 * result also wraps a value returned without suspending in SuspendResult, so both paths end in the
 * same boxed form, which tests inspect through its value field or pass to
 * ResultChecks.throwOnFailure. later parks the calling thread briefly before handing back its
 * value, so the awaiting body has already suspended by then. Box is a completion that only records
 * what it is resumed with, which lets tests drive a continuation by hand: they set its state field
 * and call resumeWith.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.role.RoleManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.credentials.Credential;
import androidx.credentials.GetCredentialResponse;

import bitpit.launcher.R;
import bitpit.launcher.backup.widgets.WidgetStore;
import bitpit.launcher.niagarald.AuthService;
import bitpit.launcher.niagarald.GoogleAuthenticator;

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowRoleManager;

@RunWith(RobolectricTestRunner.class)
public class CoroutineBodiesTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs a suspending call under kotlinx runBlocking, as a coroutine of the program would. */
    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * Runs a kotlin.Result-returning call under runBlocking and gives the Result it finished with: its
     * continuation boxes it when resumed; a direct return is boxed here, as a compiled caller would.
     */
    private static Object result(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws Exception {
        return ((SuspendResult) run((scope, k) -> {
            Object direct = call.invoke(scope, k);
            // A suspending body returns the marker and is boxed by its continuation later, so only
            // a direct value is wrapped here; wrapping the marker would put it where the result
            // belongs.
            return direct == CoroutineIntrinsics.COROUTINE_SUSPENDED ? direct : new SuspendResult(direct);
        })).value;
    }

    /** A value given after a pause, so that the caller has suspended when it comes (the owner's continuation resumes). */
    private static <T> T later(T value) {
        // Blocks the calling thread for 50 ms.
        LockSupport.parkNanos(50_000_000L);
        return value;
    }

    @Test
    public void homeRoleRequestGivesTheIntentOnlyWhileTheRoleIsAvailableAndNotHeld() throws Exception {
        ShadowRoleManager roles = Shadow.extract(context.getSystemService(RoleManager.class));
        HomeRoleRequest body = new HomeRoleRequest(new HomeRoleOwner(context), null);
        // HomeRoleRequest is itself the body given to runBlocking; with the role neither available
        // nor held it gives null.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body));
        roles.addAvailableRole(RoleManager.ROLE_HOME);
        Intent intent = (Intent) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body);
        assertEquals(RoleManager.ROLE_HOME, intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        roles.addHeldRole(RoleManager.ROLE_HOME);
        // Once the role is held, the same body again gives null instead of an intent.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, body));
    }

    @Test
    public void coroutineOwnerResumesAfterItsDelayWithTheValue() throws Exception {
        // The body is expected to finish with 7, its third argument, after whatever delay it
        // waits.
        assertEquals(7, run((scope, k) -> new CoroutineOwner().invokeSuspend(5, null, 7, null, k)));
    }

    @Test
    public void suspendingActionFinishesWithTheActionsResult() throws Exception {
        SuspendingAction action = new SuspendingAction((a, b) -> later(a + "-" + b));
        assertEquals("x-2", result((scope, k) -> action.invoke("x", 2, k)));
    }

    @Test
    public void resultSourcePassesTheMarkerUnwrappedThenResumesWithTheValue() {
        CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
        Box done = new Box();
        SuspendResultContinuation continuation = new SuspendResultContinuation(new ResultSource(deferred), done);
        // Before the deferred completes, the body returns the suspension marker unchanged and
        // nothing reaches the completion.
        assertSame(CoroutineIntrinsics.COROUTINE_SUSPENDED, continuation.invokeSuspend(Unit.INSTANCE));
        assertNull(done.result);
        deferred.complete("v");
        // Completing the deferred resumes the continuation, which passes "v" to the completion
        // boxed in SuspendResult.
        assertEquals("v", ((SuspendResult) done.result).value);
    }

    @Test
    public void stepSchedulerRunsTheStepInItsContext() throws Exception {
        StepScheduler scheduler = new StepScheduler(Dispatchers.getIO());
        Function0<Object> step = () -> later(Thread.currentThread().getName());
        // Threads of the IO dispatcher belong to the kotlinx shared pool, whose worker names start
        // with DefaultDispatcher-worker, so the prefix proves the step left the test thread.
        assertTrue(((String) run((scope, k) -> scheduler.dispatch(step, k))).startsWith("DefaultDispatcher-worker"));
    }

    @Test
    public void aFailureResumedIntoTheOwnerReachesTheCompletion() {
        Box done = new Box();
        CoroutineContinuation suspended = new CoroutineContinuation(new CoroutineOwner(), done);
        // Label 1 makes resumeWith take the path that follows the first suspension, where the
        // resumed value is checked for failure.
        suspended.label = 1;
        suspended.resumeWith(ResultKt.createFailure(new IllegalStateException("cancelled")));
        // The first argument of assertThrows is only the failure message; the check is on the
        // exception type thrown when the stored Result is unwrapped.
        assertThrows("cancelled", IllegalStateException.class, () -> ResultChecks.throwOnFailure(done.result));
    }

    @Test
    public void itemLoaderLoadsEachLabelIntoItsTarget() throws Exception {
        LoadTarget target = new LoadTarget();
        ItemLoader loader = new ItemLoader(context, List.of(context.getPackageName(), "no.such.app"), target);
        // One package name exists and one does not; the count is still 2, and the missing app
        // leaves its slot null rather than failing the load.
        assertEquals(2, run((scope, k) -> loader.load(k)));
        assertEquals(context.getString(R.string.app_name), target.items[0]);
        assertNull(target.items[1]);
    }

    @Test
    public void widgetBackupWritesAFileTheRestoreReads() throws Exception {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("p", "p.Clock");
        ShadowAppWidgetManager widgets = Shadow.extract(AppWidgetManager.getInstance(context));
        widgets.addBoundWidget(7, info);
        File file = new File(folder.getRoot(), "widgets");
        WidgetStore store = new WidgetStore(context, file);
        // Only widget 7 is bound, so of ids 7 and 8 just one is written and the result is 1.
        assertEquals(1, result((scope, k) -> store.backup(new int[] {7, 8}, k)));
        // A fresh store on the same file reads back the mapping from widget id to provider.
        assertEquals(Map.of(7, info.provider), new WidgetStore(context, file).restore());

        // The target lies under a path whose parent is a plain file, so opening it fails and
        // backup finishes with a failure Result rather than throwing.
        WidgetStore unwritable = new WidgetStore(context, new File(file, "no/dir"));
        Object failed = result((scope, k) -> unwritable.backup(new int[] {7}, k));
        assertThrows(FileNotFoundException.class, () -> ResultChecks.throwOnFailure(failed));
    }

    @Test
    public void signInThroughTheStandInSignsNobodyIn() throws Exception {
        AuthService auth = new AuthService(context);
        Object result = result((scope, k) -> auth.signIn(null, k));
        // With no token data available, the call is expected to end in a
        // GoogleIdTokenParsingException failure.
        assertThrows(GoogleIdTokenParsingException.class, () -> ResultChecks.throwOnFailure(result));
        // The stand-in may answer before the call suspends; a suspended call resumed with a token finishes with it.
        Bundle data = new Bundle();
        data.putString("id_token", "token");
        Box done = new Box();
        GoogleSignInContinuation suspended = new GoogleSignInContinuation(auth, done);
        // Setting the flags to 1 puts the continuation in its resumed state, so resumeWith hands
        // the response's id_token on to the completion.
        suspended.continuationFlags = 1;
        suspended.resumeWith(new GetCredentialResponse(new Credential(data)));
        assertEquals("token", ((SuspendResult) done.result).value);
    }

    @Test
    public void googleSignInRequestResumesWithTheSignInsResult() throws Exception {
        GoogleAuthenticator authenticator = new GoogleAuthenticator(new AuthService(context));
        Object result = result((scope, k) -> authenticator.requestGoogleSignIn(false, null, k));
        assertThrows(GoogleIdTokenParsingException.class, () -> ResultChecks.throwOnFailure(result));
        Box done = new Box();
        GoogleSignInContinuation2 suspended = new GoogleSignInContinuation2(authenticator, done);
        // Label 1 resumes after the sign-in call, so the SuspendResult given here is passed to the
        // completion as its result.
        suspended.label = 1;
        suspended.resumeWith(new SuspendResult("token"));
        assertEquals("token", ((SuspendResult) done.result).value);
    }

    @Test
    public void unitConstantsAreTheUnitDefaults() throws Exception {
        // Each of UNIT_1 to UNIT_8 must be the very same instance in both classes, checked with
        // assertSame.
        for (int i = 1; i <= 8; i++) {
            assertSame(UnitDefaults.class.getField("UNIT_" + i).get(null), UnitConstants.class.getField("UNIT_" + i).get(null));
        }
    }

    /** A completion that keeps what it is resumed with. */
    private static final class Box implements Continuation<Object> {
        /**
         * Stays null until the first resumeWith, which is how tests tell a suspended call from a
         * finished one.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }
}
