package app.ui;

import android.net.Uri;

/** Where the Sesame integration's data lives: this app's icon authority and the Sesame app's integration provider. */
public final class IntegrationContract {
    public static String authority;
    public static final Uri CONTENT_URI = Uri.parse("content://ninja.sesame.app.edge.integration/integration");

    private IntegrationContract() {
    }
}
