package bitpit.launcher.niagarald;

import android.content.Context;

import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;

import java.util.List;

import app.ui.CoroutineIntrinsics;
import app.ui.GoogleSignInContinuation;
import app.ui.ResultChecks;
import app.ui.SignInRequest;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** The app's sign-in: asks the device's credential service for a Google ID token. */
public final class AuthService {
    public final Context context;

    public AuthService(Context context) {
        this.context = context;
    }

    /**
     * Suspending: finishes with the kotlin.Result of the signed-in account's Google ID token; a
     * credential without one is a failed result.
     */
    public Object signIn(Object unused, Continuation completion) {
        GoogleSignInContinuation c;
        if (completion instanceof GoogleSignInContinuation && (((GoogleSignInContinuation) completion).continuationFlags & Integer.MIN_VALUE) != 0) {
            c = (GoogleSignInContinuation) completion;
            c.continuationFlags -= Integer.MIN_VALUE;
        } else {
            c = new GoogleSignInContinuation(this, completion);
        }
        ResultChecks.throwOnFailure(c.credentials);
        if (c.continuationFlags == 0) {
            c.credentialRequest = new SignInRequest();
            c.continuationFlags = 1;
            // The answer may resume c on another thread at once, so c is not written once the call has suspended.
            Object credentials = CredentialManager.create(context)
                    .getCredential(context, new GetCredentialRequest(List.of(c.credentialRequest)), c);
            if (credentials == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return credentials;
            }
            c.credentials = credentials;
        }
        try {
            return GoogleIdTokenCredential.createFrom(((GetCredentialResponse) c.credentials).getCredential().getData()).getIdToken();
        } catch (GoogleIdTokenParsingException e) {
            return ResultKt.createFailure(e);
        }
    }
}
