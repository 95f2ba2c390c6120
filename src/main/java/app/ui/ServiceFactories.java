/*
 * A Koin definition lambda whose index, fixed at construction, picks which of 25 classes to
 * create, each with its no-argument constructor. Each call builds a new object, so whether one
 * instance is shared depends on how the definition is registered.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Koin definition functions that create the view models and renderers of the app's second module (OnboardingDialogHandler case 9); index picks the class. */
public final class ServiceFactories implements Function2<Scope, ParametersHolder, Object> {
    /**
     * This is read on every call, so instances with different indexes act as separate definitions
     * drawn from this one class.
     */
    public final int index;

    public ServiceFactories(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        // Indexes 0 to 6 give renderers and presenters, and 7 to 23 give view models. Any other
        // index, such as 24 or -1, falls to the default and creates a WidgetPickerViewModel. The
        // numbers belong to this class alone: ScopedFactories maps 21 to SessionState, while here
        // it gives UsageViewModel.
        switch (index) {
            case 0:
                return new HomeScreenRenderer();
            case 1:
                return new DrawerRenderer();
            case 2:
                return new WidgetRenderer();
            case 3:
                return new DialogPresenter();
            case 4:
                return new SnackbarPresenter();
            case 5:
                return new IconRenderer();
            case 6:
                return new LabelRenderer();
            case 7:
                return new DrawerViewModel();
            case 8:
                return new TimerViewModel();
            case 9:
                return new NotesViewModel();
            case 10:
                return new CalendarViewModel();
            case 11:
                return new WeatherViewModel();
            case 12:
                return new BackupViewModel();
            case 13:
                return new IconPackViewModel();
            case 14:
                return new GestureViewModel();
            case 15:
                return new OnboardingViewModel();
            case 16:
                return new PremiumViewModel();
            case 17:
                return new FeedbackViewModel();
            case 18:
                return new SearchViewModel();
            case 19:
                return new SettingsViewModel();
            case 20:
                return new ThemesViewModel();
            case 21:
                return new UsageViewModel();
            case 22:
                return new SurveyViewModel();
            case 23:
                return new FolderViewModel();
            default:
                return new WidgetPickerViewModel();
        }
    }
}
