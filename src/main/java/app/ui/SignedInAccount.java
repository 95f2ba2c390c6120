package app.ui;

/** The account signed in to the backend. */
public final class SignedInAccount {
    public final String accountId;

    public SignedInAccount(String accountId) {
        this.accountId = accountId;
    }
}
