package app.ui

import android.app.Application
import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The launcher's Application: starts Koin with the app's modules. */
class LauncherApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // A host that creates the application again (Robolectric does, once a test) gets a fresh Koin.
        stopKoin()
        startKoin {
            modules(startModule(this@LauncherApp),
                module { OnboardingDialogHandler(2).invoke(TaskRegistry(this)) },
                module { OnboardingDialogHandler(9).invoke(TaskRegistry(this)) })
        }
        LauncherAppCompanion.initialize(this)
    }

    /** The services the app injects that no other module registers. */
    private fun startModule(app: LauncherApp) = module {
        single<Context> { app }
        single<Application> { app }
        single { ProStatusController() }
        single { RemoteConfigStore(get()) }
        single { PromptDispatcher() }
        // Created at the start, so its first prompts are dispatched before the home screen shows.
        single(createdAtStart = true) {
            OnboardingManager(AppSettings(), get(), app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), get<ProStatusController>(),
                get(), null, WidgetUpdater(), Navigator(app), PromoConfig(null, null, null))
        }
    }
}
