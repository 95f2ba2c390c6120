/*
 * Checked exception that wraps a runtime failure from querying apps, naming the user profile in
 * its message.
 */
package app.ui;

import android.os.UserHandle;

public final class AppQueryException extends Exception {
    public AppQueryException(UserHandle profile, RuntimeException original) {
        super("QueryAppsException for profile: " + profile, original);
    }

    public AppQueryException() {
    }
}
