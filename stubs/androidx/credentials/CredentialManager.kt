// Stand-in for androidx.credentials.CredentialManager (an AAR no registry here serves): a plain sign-in
// service on a device with no accounts. It answers every request, off the caller's thread, with an
// empty credential, so nobody is signed in.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CredentialManager private constructor() {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        withContext(Dispatchers.IO) { GetCredentialResponse(Credential(Bundle())) }

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}
