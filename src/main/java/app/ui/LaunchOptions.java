package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Options for starting an operation. */
public class LaunchOptions {
    /** Start options that reveal the new activity from the view's bounds; null without a view. */
    public static Bundle create(View view, Context context) {
        if (view == null) {
            return null;
        }
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
