// Stand-in for androidx.credentials' Play-services credential provider (an AAR no registry here
// serves): a provider on a device with no accounts. It answers every request that is not cancelled,
// on the executor given, through the callback, with an empty credential.
package androidx.credentials.playservices;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.Credential;
import androidx.credentials.GetCredentialResponse;

import java.util.concurrent.Executor;

import app.ui.CredentialCallback;
import app.ui.CredentialProvider;
import app.ui.CredentialQuery;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    @Override
    public void onGetCredential(Context context, CredentialQuery request, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) {
        if (cancellationSignal == null || !cancellationSignal.isCanceled()) {
            executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential(new Bundle()))));
        }
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }
}
