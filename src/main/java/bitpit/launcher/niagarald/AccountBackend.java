package bitpit.launcher.niagarald;

import app.ui.AccountProvider;
import app.ui.PurchaseRecord;
import app.ui.PurchaseSignInContinuation;
import app.ui.RequestContext;
import app.ui.ServiceScope;
import app.ui.SessionState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The app's account backend: its service client and the source of the signed-in account. */
public final class AccountBackend {
    /** The client name the backend knows this app by. */
    public static final String SIGN_IN_CLIENT = "android";

    public final ServiceScope apiClient;
    public final AccountProvider accountSource;

    public AccountBackend(ServiceScope apiClient, AccountProvider accountSource) {
        this.apiClient = apiClient;
        this.accountSource = accountSource;
    }

    /** Suspending: signs in with a Play purchase, off the caller's thread; finishes with the AuthenticationResponse. */
    public Object purchaseSignIn(RequestContext context, PurchaseRecord purchase, SessionState session, Continuation completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new PurchaseSignInContinuation(this, context, purchase, session, null), completion);
    }
}
