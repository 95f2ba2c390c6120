package app.ui;

/** The account signed in to the backend; nobody until a sign-in sets one. */
public final class AccountProvider {
    public SignedInAccount account;

    public SignedInAccount currentAccount() {
        return account;
    }
}
