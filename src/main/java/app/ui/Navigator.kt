package app.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.os.bundleOf
import bitpit.launcher.niagarald.AuthService
import bitpit.launcher.niagarald.GoogleAuthenticator
import bitpit.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Opens what a prompt's button names: a system settings action, one of the app's screens, dialogs or the sign-in. */
class Navigator(val context: Context) : KoinComponent {
    fun open(action: String) = context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    fun open(screen: Class<*>) = context.startActivity(Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** The onboarding pages over the home screen, one back-stack entry each: the value-prop screener on top, then get-used-to-it. */
    fun openTips(activity: HomeActivity) {
        for ((screen, tag) in listOf(GetUsedToItFragment::class.java to "onboarding_get_used_to_it",
                ValuePropScreenerFragment::class.java to "onboarding_value_prop_screener")) {
            ScreenTransaction(activity.supportFragmentManager).apply {
                add(bundleOf("argument_was_launched_as_standalone" to true), screen, tag)
                addToBackStack()
                commit()
            }
        }
    }

    /** Signs in with the SIGN_IN loading dialog up meanwhile; a failed sign-in goes to the app's error handler. */
    fun signIn() {
        val loading = get<DialogHost>().show(TaskDispatcher(2))
        val authenticator = GoogleAuthenticator(AuthService(context))
        get<CoroutineScope>().launch {
            // The stand-in answers off the main thread; the dialog and the error are handled back on it. A failed
            // result returned without suspending is thrown by withContext, a later one is handed back in a SuspendResult.
            try {
                val result = withContext(Dispatchers.IO) { authenticator.requestGoogleSignIn(false, null) }
                ResultChecks.throwOnFailure((result as? SuspendResult)?.value ?: result)
            } catch (e: Exception) {
                get<ErrorHandler>().handle(e)
            } finally {
                loading.dismiss()
            }
        }
    }

    /**
     * The wellbeing research dialogs. Sure opts in and thanks, then asks for usage access when it is missing; No thanks
     * asks to confirm opting out. Either answer marks the prompt handled.
     */
    fun showWellbeingResearch(manager: OnboardingManager) {
        val dialogs = get<DialogHost>()
        val program = get<WellbeingProgram>()
        dialogs.show(DialogBuilder3.of { dialog ->
            SelectorFunction(21).invoke(dialog)
            dialog.base.positiveListener = ClickListener {
                program.setOptedIn(true)
                manager.setFlag(true, 2048L)
                dialogs.show { thanks ->
                    SelectorFunction(22).invoke(thanks)
                    if (!get<PermissionChecker>().hasUsageAccess()) thanks.positiveListener = ClickListener {
                        dialogs.show { ask ->
                            SelectorFunction(20).invoke(ask)
                            ask.positiveListener = ClickListener { open(Settings.ACTION_USAGE_ACCESS_SETTINGS) }
                        }
                    }
                }
            }
            dialog.base.negativeListener = ClickListener {
                dialogs.show { optOut ->
                    SelectorFunction(23).invoke(optOut)
                    optOut.positiveListener = ClickListener {
                        program.setOptedIn(false)
                        manager.setFlag(true, 2048L)
                    }
                }
            }
        })
    }
}
