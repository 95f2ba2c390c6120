package app.ui;

import androidx.credentials.GetCredentialRequest;

/** A credential request as handed to a credential provider. */
public final class CredentialQuery {
    public final GetCredentialRequest request;

    public CredentialQuery(GetCredentialRequest request) {
        this.request = request;
    }
}
