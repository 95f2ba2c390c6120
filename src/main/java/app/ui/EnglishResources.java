package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's resources in English, on assets of their own, so that changing their configuration
 * leaves the app's resources in their locale.
 */
public final class EnglishResources extends Resources {
    /** The int is unused. */
    public EnglishResources(Context context, int unused) {
        super(context.createConfigurationContext(english(context)).getAssets(), context.getResources().getDisplayMetrics(), english(context));
    }

    /** Changes the configuration, keeping the display metrics. */
    public void updateConfiguration(Configuration configuration) {
        updateConfiguration(configuration, getDisplayMetrics());
    }

    private static Configuration english(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return configuration;
    }
}
