package bitpit.launcher.ui

import android.os.Bundle
import app.ui.BaseActivity
import app.ui.PromptDispatcher
import app.ui.PromptHost
import app.ui.PromptViewFactory
import bitpit.launcher.R
import org.koin.core.context.GlobalContext

/** The launcher's home screen: a search field on the wallpaper. */
class HomeActivity : BaseActivity() {
    /** Set when the home screen must rebuild its content on the next resume. */
    @JvmField
    var refreshPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Shows the onboarding prompts that the start's OnboardingManager dispatches.
        GlobalContext.get().get<PromptDispatcher>().attach(PromptHost(PromptViewFactory(this), findViewById(R.id.prompts)))
    }
}
