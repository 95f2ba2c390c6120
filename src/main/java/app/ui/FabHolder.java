package app.ui;

import android.app.Activity;
import android.view.View;

/** A floating action button and the activity that shows it. */
public final class FabHolder {
    public final Activity activity;
    public final View fab;

    public FabHolder(Activity activity, View fab) {
        this.activity = activity;
        this.fab = fab;
    }
}
