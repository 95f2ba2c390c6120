package app.ui;

import android.content.Intent;
import android.provider.Settings;

/** The action of the weather dialog's "change settings" button: opens the location settings. */
public final class ButtonStyle implements ClickListener {
    public ButtonStyle(int kind, int step, Object continuation) {
    }

    @Override
    public void onClick(DialogController controller) {
        controller.dialog.getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
