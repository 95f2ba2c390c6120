package app.ui;

/** Where a credential provider answers: the response, or the error. */
public interface CredentialCallback {
    void onResult(Object response);

    void onError(Exception error);
}
