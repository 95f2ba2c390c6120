package bitpit.launcher.ui

import android.app.FragmentManager
import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.BaseActivity
import app.ui.DialogFactory
import app.ui.ErrorHandler
import app.ui.HomeAppList
import app.ui.HomeController
import app.ui.LauncherStatus
import app.ui.PromptDispatcher
import app.ui.PromptHost
import app.ui.PromptViewFactory
import app.ui.SecretCommandExecutor
import bitpit.launcher.R
import bitpit.launcher.settings.SettingsActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** The launcher's home screen: a search field on the wallpaper. */
class HomeActivity : BaseActivity() {
    /** Set when the home screen must rebuild its content on the next resume. */
    @JvmField
    var refreshPending = false

    /** Runs the secret commands typed into the search field or brought by a command shortcut. */
    val secretCommands = SecretCommandExecutor(this)
    private val scope = MainScope()
    /** Errors that escape a command go to the app's error handler. */
    private val commandErrors = CoroutineExceptionHandler { _, e -> GlobalContext.get().get<ErrorHandler>().handle(e) }

    /** The installed apps that match the search field's text. */
    lateinit var appList: HomeAppList

    /** The screens shown over the home screen are platform fragments. */
    val supportFragmentManager: FragmentManager get() = fragmentManager

    fun getContentRoot(): View = findViewById(android.R.id.content)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // A long press on the home screen opens the settings.
        getContentRoot().setOnLongClickListener { startActivity(Intent(this, SettingsActivity::class.java)); true }
        // Shows the onboarding prompts that the start's OnboardingManager dispatches.
        GlobalContext.get().get<PromptDispatcher>().attach(PromptHost(PromptViewFactory(this), findViewById(R.id.prompts)))
        GlobalContext.get().get<HomeController>().activity = this
        findViewById<EditText>(R.id.search_field).setOnEditorActionListener { field, _, _ ->
            runCommand(field.text.toString(), null)
            true
        }
        if (GlobalContext.get().get<LauncherStatus>().showsSetLauncherPrompt(getSystemService(RoleManager::class.java))) {
            secretCommands.dialogHost.showDialog(GlobalContext.get().get<DialogFactory>().create())
        }
        appList = HomeAppList(this)
        scope.launch { appList.load() }
        runShortcut(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        runShortcut(intent)
    }

    /** A command shortcut's intent carries the command and its confirmation hash. */
    private fun runShortcut(intent: Intent) {
        intent.getStringExtra(EXTRA_COMMAND)?.let { runCommand(it, intent.getIntExtra(EXTRA_CONFIRMATION_HASH, 0)) }
    }

    private fun runCommand(text: String, confirmationHash: Int?) = scope.launch(commandErrors) { secretCommands.handleCommand(text, confirmationHash) }

    /** Back closes the popup that shows, if any. */
    @Deprecated("Overrides the platform's back handling")
    override fun onBackPressed() {
        if (!appList.popups.backDispatcher.onBackPressed()) super.onBackPressed()
    }

    override fun onDestroy() {
        scope.cancel()
        GlobalContext.get().get<HomeController>().apply { if (activity === this@HomeActivity) activity = null }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_COMMAND = "bitpit.launcher.extra.SECRET_COMMAND"
        const val EXTRA_CONFIRMATION_HASH = "bitpit.launcher.extra.CONFIRMATION_HASH"
    }
}
