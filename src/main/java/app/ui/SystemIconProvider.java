/*
 * Holds the context it was built with, in a public final field.
 */
package app.ui;

import android.content.Context;

/** Gives the system's icons. */
public final class SystemIconProvider {
    public final Context context;

    public SystemIconProvider(Context context) {
        this.context = context;
    }
}
