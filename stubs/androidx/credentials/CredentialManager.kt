// Stand-in for androidx.credentials.CredentialManager (an AAR no registry here serves): a plain sign-in
// service on a device with no accounts. It hands every request to the device's credential provider
// (the Play-services one, which answers with an empty credential) and finishes with its answer, off
// the caller's thread, so nobody is signed in.
package androidx.credentials

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.ui.CredentialCallback
import app.ui.CredentialQuery
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialManager private constructor() {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        suspendCancellableCoroutine { continuation ->
            val signal = CancellationSignal()
            continuation.invokeOnCancellation { signal.cancel() }
            CredentialProviderPlayServicesImpl().onGetCredential(context, CredentialQuery(request), signal, Dispatchers.IO.asExecutor(),
                object : CredentialCallback {
                    override fun onResult(response: Any?) = continuation.resume(response as GetCredentialResponse)

                    override fun onError(error: Exception) = continuation.resumeWithException(error)
                })
        }

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}
