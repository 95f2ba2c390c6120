package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

/** The context settings pages work in. */
public final class SettingsContext extends ContextWrapper {
    public SettingsContext(Context base) {
        super(base);
    }
}
