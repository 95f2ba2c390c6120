/*
 * Koin definition function whose index, fixed at construction, picks the class that invoke builds.
 * Koin calls invoke with the resolving scope and parameters. Invoke returns a new object of the
 * chosen class, so one class serves many definitions that differ only in index. Only a few
 * branches depend on the scope, to resolve a Context from it.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions that create the data and system services of the app's first module (OnboardingDialogHandler case 2); index picks the class. */
public final class ModuleFactories implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Indices 0 to 28 each name one class; any other value, negative ones included, reaches the
     * default branch.
     */
    public final int index;

    public ModuleFactories(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Each call constructs a fresh object, and the parameters are never read.
        switch (index) {
            case 0:
                return new WallpaperObserver();
            case 1:
                return new SearchIndexImpl();
            case 2:
                return new ContactsProvider();
            case 3:
                return new CalendarProvider();
            case 4:
                return new SurveyRepositoryImpl();
            case 5:
                return new BackupManager();
            case 6:
                return new FontLoader();
            case 7:
                return new HapticsController();
            case 8:
                // Cases 8, 24 and 26 first resolve a Context from the same scope; Koin throws when
                // the scope cannot resolve one, so no object is built then.
                return new AppRepositoryImpl(scope.get(KotlinClasses.of(Context.class), null, null));
            case 9:
                return new FavoritesRepositoryImpl();
            case 10:
                return new HiddenAppsRepositoryImpl();
            case 11:
                return new GestureSettingsImpl();
            case 12:
                return new ClockTicker();
            case 13:
                return new WeatherRepositoryImpl();
            case 14:
                return new BatteryMonitor();
            case 15:
                return new MediaSessionTracker();
            case 16:
                return new AnalyticsLogger();
            case 17:
                return new FeatureFlags();
            case 18:
                return new BillingClientWrapper();
            case 19:
                return new ThemeRepositoryImpl();
            case 20:
                return new OnboardingState();
            case 21:
                return new IconPackRepositoryImpl();
            case 22:
                return new LabelRepositoryImpl();
            case 23:
                return new NotesRepositoryImpl();
            case 24:
                return new LocaleProvider(scope.get(KotlinClasses.of(android.content.Context.class), null, null));
            case 25:
                return new UsageRepositoryImpl();
            case 26:
                return new AppDatabase(scope.<Context>get(KotlinClasses.of(Context.class), null, null));
            case 27:
                return new SettingsStoreImpl();
            case 28:
                return new IconCacheImpl();
            // The default covers index 29 and every out-of-range index, so an unexpected index
            // still yields a PackageMonitor rather than an exception.
            default:
                return new PackageMonitor();
        }
    }
}
