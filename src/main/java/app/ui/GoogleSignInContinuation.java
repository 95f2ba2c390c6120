/*
 * Resumes a suspended Google sign-in: when the awaited value arrives it is stored, the flags are
 * marked, and AuthService.signIn is called again with this object as its continuation, so the
 * sign-in logic picks up where it stopped.
 */
package app.ui;

import android.content.pm.PackageManager;

import bitpit.launcher.backend.account.model.AuthenticationResponse;
import bitpit.launcher.backend.account.model.google.GoogleAuthClientSession;
import bitpit.launcher.niagarald.AuthService;

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

public final class GoogleSignInContinuation extends ContinuationBase {
    public SignInRequest credentialRequest;
    public int resultValue;
    public Object credentials;
    public TokenHolder tokenHolder;
    public AccountHolder accountHolder;
    public GoogleAuthClientSession clientSession;
    public AuthenticationResponse authResponse;
    public CallbackState callbackState;
    public LoadState loadState;
    public ResultCallback callback;
    public int continuationFlags;
    public final AuthService authService;

    public GoogleSignInContinuation(final AuthService authService, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.authService = authService;
    }

    @Override
    public Object invokeSuspend(final Object result) throws PackageManager.NameNotFoundException, GoogleIdTokenParsingException {
        this.credentials = result;
        // Only the top bit is set and the lower bits of the flags are kept, before this object
        // goes back into signIn.
        this.continuationFlags |= Integer.MIN_VALUE;
        AuthService authService = this.authService;

        Object outcome = authService.signIn(null, this);
        // The suspension marker is returned as is, so the caller suspends too; any other outcome
        // is wrapped in a SuspendResult.
        if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return outcome;
        }

        return new SuspendResult(outcome);
    }
}
