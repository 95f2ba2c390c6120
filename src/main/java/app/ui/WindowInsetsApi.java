package app.ui;

import android.view.WindowInsets;

/** Creates the platform's WindowInsets builders (API 29 and up). */
public final class WindowInsetsApi {
    private WindowInsetsApi() {
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
