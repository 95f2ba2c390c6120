/*
 * Sets up dependency injection when the process creates the application. Any running Koin is
 * stopped, and a new one starts with two modules built here plus four built by handler objects.
 * LauncherAppCompanion.initialize runs only after that. Definitions are built lazily on first
 * resolution, except the one marked createdAtStart, which Koin builds while starting.
 */
package app.ui

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import bitpit.launcher.backend.account.AccountServer
import bitpit.launcher.niagarald.AccountBackend
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** The launcher's Application: starts Koin with the app's modules. */
class LauncherApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // A host that creates the application again (Robolectric does, once a test) gets a fresh Koin.
        stopKoin()
        startKoin {
            // Each of the four extra modules wraps its DSL receiver in a TaskRegistry and hands it
            // to a handler chosen by index.
            modules(startModule(this@LauncherApp), commandModule(this@LauncherApp),
                module { OnboardingDialogHandler(2).invoke(TaskRegistry(this)) },
                module { OnboardingDialogHandler(9).invoke(TaskRegistry(this)) },
                module { TaskDispatcher(9).invoke(TaskRegistry(this)) },
                module { SelectorFunction(14).invoke(TaskRegistry(this)) })
        }
        // Runs after startKoin returns, once every definition is registered.
        LauncherAppCompanion.initialize(this)
    }

    /** The services the app injects that no other module registers. */
    private fun startModule(app: LauncherApp) = module {
        // Context and Application both resolve to this application object, so anything injected
        // with a Context gets the application rather than an activity.
        single<Context> { app }
        single<Application> { app }
        single { ProStatusController() }
        single { RemoteConfigStore(get()) }
        single { PromptDispatcher() }
        // Created at the start, so its first prompts are dispatched before the home screen shows.
        single(createdAtStart = true) {
            // The four untyped get() calls take their types from OnboardingManager's constructor
            // parameters.
            OnboardingManager(AppSettings(app), get(), get(), get<ProStatusController>(),
                get(), null, WidgetUpdater(), Navigator(app), PromoConfig(null, null, null))
        }
    }

    /** The services the secret commands inject. */
    private fun commandModule(app: LauncherApp) = module {
        // Uses the same file name and mode as the platform's default shared preferences, so both
        // views read and write the same values.
        single<SharedPreferences> { app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE) }
        // One MainScope, with a SupervisorJob on the main dispatcher, is shared by everything
        // injected with a CoroutineScope.
        single<CoroutineScope> { MainScope() }
        single<ErrorHandler> { AppErrorHandler(app) }
        // Served by the container's AppRepository definition. Neither module here declares one, so
        // resolving AppSource depends on another loaded module.
        single<AppSource> { get<AppRepository>() }
        single<IconLoader> { PathMorphRenderer(app, IconRepository(app)) }
        // Dialogs show over the home screen while it is open.
        factory { DialogHost(get<HomeController>().activity ?: app) }
        factory { FeedbackFlow(get(), app) }
        single { ServiceDependencies(app, get(), get(), get(), Logger.getLogger("app.ui")) }
        // singleOf builds each class through its constructor, resolving every parameter with
        // get().
        singleOf(::HomeController)
        singleOf(::HomeScreen)
        singleOf(::HomePager)
        singleOf(::WidgetPanel)
        singleOf(::WidgetActionFactory)
        single { WidgetRepository(get(), AppWidgetManager.getInstance(app)) }
        singleOf(::WidgetHost)
        singleOf(::UiModeController)
        singleOf(::DebugInfoProvider)
        singleOf(::AppEnvironment)
        singleOf(::LauncherStatus)
        singleOf(::BillingManager)
        // Purchases are verified by the account server (a stand-in in stubs/).
        single { AccountBackend(ServiceScope(AccountServer()), AccountProvider()) }
        singleOf(::ResetTaskFactory)
        singleOf(::ResetDependencies)
        singleOf(::TipsManager)
        singleOf(::OnDeviceAiClient)
        singleOf(::WorkScheduler)
        singleOf(::SyncManager)
        singleOf(::SyncSource)
        singleOf(::SyncScheduler)
        singleOf(::AccountSync)
        singleOf(::MaintenanceTask)
        singleOf(::ProfileManager)
        singleOf(::UpdateChecker)
        singleOf(::ChurnSurvey)
        singleOf(::DebugNotifier)
        singleOf(::UsageStatsRepository)
        singleOf(::UsageExporter)
        singleOf(::WellbeingUploader)
        singleOf(::WellbeingSync)
        singleOf(::WellbeingProgram)
        singleOf(::DialogFactory)
        singleOf(::InAppReview)
        singleOf(::StorageAnalyzer)
        singleOf(::RatingPrompt)
        singleOf(::DebugOverlay)
        singleOf(::PermissionReport)
        singleOf(::PermissionChecker)
        singleOf(::NotificationDebugger)
        singleOf(::FolderManager)
        singleOf(::LayoutSettings)
        singleOf(::DeviceSettings)
        singleOf(::HomeLayoutResetter)
        singleOf(::EasterEggManager)
        singleOf(::DataCleaner)
        singleOf(::OverlayController)
    }
}
