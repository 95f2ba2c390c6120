/*
 * Starts a Google sign-in as a suspending call and returns its result, as a two-state coroutine
 * kept in a GoogleSignInContinuation2: at label 0 it passes that continuation on to
 * AuthService.signIn and returns what that gives; resumed at a nonzero label, it returns the value
 * stored in the continuation.
 */
package bitpit.launcher.niagarald;

import app.ui.CoroutineIntrinsics;
import app.ui.GoogleSignInContinuation2;
import app.ui.ResultChecks;
import app.ui.SuspendResult;
import kotlin.coroutines.Continuation;

/** Requests a Google sign-in through the AuthService. */
public final class GoogleAuthenticator {
    public final AuthService authService;

    public GoogleAuthenticator(AuthService authService) {
        this.authService = authService;
    }

    /** Suspending: signs in through the AuthService; finishes with the sign-in's kotlin.Result. */
    public Object requestGoogleSignIn(boolean unused, Object activity, Continuation completion) {
        GoogleSignInContinuation2 c;
        // The caller's continuation is reused only when it is this method's own type with the top
        // bit of its label set; the bit is cleared before use.
        if (completion instanceof GoogleSignInContinuation2 && (((GoogleSignInContinuation2) completion).label & Integer.MIN_VALUE) != 0) {
            c = (GoogleSignInContinuation2) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new GoogleSignInContinuation2(this, completion);
        }
        ResultChecks.throwOnFailure(c.result);
        if (c.label != 0) {
            return ((SuspendResult) c.result).value;
        }
        c.label = 1;
        return authService.signIn(activity, c);
    }
}
