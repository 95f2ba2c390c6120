// Stand-in for androidx.credentials.GetCredentialRequest: the options of one credential request.
package androidx.credentials;

import java.util.List;

public final class GetCredentialRequest {
    public GetCredentialRequest(List<?> credentialOptions) {
    }
}
