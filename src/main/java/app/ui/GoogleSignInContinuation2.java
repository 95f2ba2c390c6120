/*
 * A Kotlin coroutine continuation for GoogleAuthenticator's sign-in call. When it is resumed, it
 * stores the result it was given, sets the sign bit of label, and calls requestGoogleSignIn again
 * with itself as the continuation. The authenticator can then read result and label to go on from
 * where it suspended. Its return value is either passed through or wrapped.
 */
package app.ui;

import android.content.pm.PackageManager;

import bitpit.launcher.backend.account.model.AuthenticationResponse;
import bitpit.launcher.backend.account.model.google.GoogleAuthClientSession;
import bitpit.launcher.niagarald.GoogleAuthenticator;

import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

public final class GoogleSignInContinuation2 extends ContinuationBase {

    public final GoogleAuthenticator authenticator;
    /**
     * invokeSuspend sets the sign bit of this field before it calls back into the authenticator.
     */
    public int label;
    public AccountName name;
    public Object result;
    public AccountStore store;
    public SignInOrigin origin;
    public SignInParams params;
    public GoogleAuthClientSession authSession;
    public SignInHelper helper;
    public AuthenticationResponse authResponse;
    public int counter;
    public boolean configured;

    public GoogleSignInContinuation2(GoogleAuthenticator authenticator, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.authenticator = authenticator;
    }

    @Override
    public final Object invokeSuspend(Object result) throws PackageManager.NameNotFoundException, GoogleIdTokenParsingException {
        this.result = result;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object signInResult = this.authenticator.requestGoogleSignIn(false, null, this);
        // If the call suspended again, the marker is returned unchanged so that the caller
        // suspends as well. Any other value is wrapped in a SuspendResult.
        if (signInResult == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return signInResult;
        }
        return new SuspendResult(signInResult);
    }
}
