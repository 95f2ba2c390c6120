/*
 * Fetches the context's Resources once at construction and keeps that object for later reads.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

/** The launcher's resources. */
public final class LauncherResources {
    public final Resources resources;

    public LauncherResources(Context context) {
        this.resources = context.getResources();
    }
}
