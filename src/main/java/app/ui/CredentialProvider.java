/*
 * Contract for a source of credentials. Callers can ask whether it is available on the device, or
 * request a credential with a cancellation signal, an executor and a callback.
 */
package app.ui;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {

    void onGetCredential(Context context,
                         CredentialQuery request,
                         CancellationSignal cancellationSignal,
                         Executor executor,
                         CredentialCallback callback);

    boolean isAvailableOnDevice();
}
