package app.ui;

/** Steps shared by the session requests. */
public final class SessionHelper {
    private SessionHelper() {
    }

    /** Makes the request one that sends data: a POST. */
    public static void sendRequest(RequestBundle bundle) {
        bundle.method = "POST";
    }
}
