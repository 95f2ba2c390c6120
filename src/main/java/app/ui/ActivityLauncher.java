package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Starts activities in a new task, growing out of the view that started them when there is one. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Intent intent, Context context, View view) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }
}
