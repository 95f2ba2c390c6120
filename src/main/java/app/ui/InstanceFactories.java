/*
 * Acts as a single Koin definition lambda that many definitions share. Each instance carries a
 * fixed index, and invoke builds a new object of the class that index selects. Only one branch
 * reads from the Koin scope: it resolves the Context passed to IntentResolver. Every other branch
 * uses a no-argument constructor, and the ParametersHolder is never read.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions that create the managers and helpers of the app's modules; index picks the class. */
public final class InstanceFactories implements Function2<Scope, ParametersHolder, Object> {
    /**
     * The only state. Every call on the same instance builds the same class, but a fresh object
     * each time.
     */
    public final int index;

    public InstanceFactories(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (index) {
            case 0:
                return new ShortcutRepositoryImpl();
            case 1:
                return new WidgetHostManager();
            case 2:
                return new WallpaperColorManager();
            case 3:
                return new SearchHistoryManager();
            case 4:
                return new IconShapeManager();
            case 5:
                return new PremiumStatusManager();
            case 6:
                return new PermissionMonitor();
            case 7:
                return new UsageBreakerManager();
            case 8:
                return new ScreenTimeTracker();
            case 9:
                return new SurveyScheduler();
            case 10:
                return new ThemeApplier();
            case 11:
                return new DockController();
            case 12:
                return new NotificationBadgeManager();
            case 13:
                return new FocusModeManager();
            case 14:
                return new AppLaunchTracker();
            case 15:
                return new WidgetUpdateScheduler();
            case 16:
                return new AppLauncher();
            case 17:
                return new ShortcutLauncher();
            case 18:
                // Resolved by its Kotlin class with no qualifier and no parameters. Koin throws
                // here if the scope has no Context definition.
                return new IntentResolver(scope.get(KotlinClasses.of(Context.class), null, null));
            case 19:
                return new DebugMenuController();
            case 20:
                return new CrashReporter();
            case 21:
                return new DockLayoutCalculator();
            case 22:
                return new GridLayoutCalculator();
            case 23:
                return new AppSorter();
            case 24:
                return new AppFilter();
            case 25:
                return new KeyboardController();
            case 26:
                return new HomeViewModel();
            case 27:
                return new ClipboardHelper();
            case 28:
                return new ShareHelper();
            // Any index outside 0..28 lands here, for example 29 or -1, so a wrong index yields a
            // ToastPresenter rather than an error.
            default:
                return new ToastPresenter();
        }
    }
}
