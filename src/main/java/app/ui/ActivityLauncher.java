package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** Starts the activity, revealed from view when one is given, in a new task outside an activity. */
    public static void launch(Intent intent, Context context, View view) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, LaunchOptions.create(view, context));
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options == null ? null : options.toBundle();
    }
}
