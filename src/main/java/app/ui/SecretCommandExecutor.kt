/*
 * Runs hidden debug and maintenance commands for the home activity, each chosen by the ordinal of
 * its command type. handleCommand parses the typed text, execute checks the client version, asks
 * for confirmation when needed and resets the home UI, and runCommand performs the action.
 * Confirmation is skipped only for text that carries a hash made with a per-install random key
 * kept in SharedPreferences; createShortcut and handleCommand both compute that hash, so both
 * depend on the same stored key. Failures raised as SecretCommandException are shown in a dialog,
 * while other exceptions propagate to the caller.
 */
package app.ui

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.widget.Toast

import androidx.core.content.edit
import androidx.core.os.bundleOf

import bitpit.launcher.R
import bitpit.launcher.notification.batching.BatchedNotificationsActivity
import bitpit.launcher.secretcmd.SecretCommandException
import bitpit.launcher.themes.NoThemesActivity
import bitpit.launcher.ui.HomeActivity
import bitpit.launcher.util.exception.ClientIsOutdatedException

import java.util.Calendar
import java.util.Objects
import java.util.UUID

import kotlin.system.exitProcess
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SecretCommandExecutor(private val activity: HomeActivity) : KoinComponent {
    /**
     * The activity doubles as the context, so toasts, intents and shortcuts are tied to this
     * HomeActivity instance.
     */
    private val context: Context = activity
    /**
     * Koin resolves each injected dependency lazily on first access, whereas the get<...>() calls
     * inside runCommand resolve theirs only when that command runs.
     */
    val dialogHost: DialogHost by inject()
    private val uiModeController: UiModeController by inject()
    private val debugInfoProvider: DebugInfoProvider by inject()
    private val appEnvironment: AppEnvironment by inject()
    private val widgetRepository: WidgetRepository by inject()
    val homeController: HomeController by inject()
    val prefs: SharedPreferences by inject()
    val resetTaskFactory: ResetTaskFactory by inject()
    private val billingManager: BillingManager by inject()
    private val tipsManager: TipsManager by inject()
    private val launcherStatus: LauncherStatus by inject()

    /**
     * Built eagerly from the activity; many commands delegate to it directly.
     */
    private val commandActions = CommandActions(activity)

    /**
     * Prefixes the localized enabled or disabled string with a check mark or a cross, so each
     * toggle command reports the value it has just stored.
     */
    fun showEnabledToast(enabled: Boolean) {
        Toast.makeText(
            context,
            if (enabled) "✅ ${context.getString(R.string.state_enabled)}" else "❌ ${context.getString(R.string.state_disabled)}",
            Toast.LENGTH_SHORT
        ).show()
    }

    /** Asks the user to confirm [command]; the help option opens the documentation and counts as a refusal. */
    suspend fun confirm(command: SecretCommand): Boolean {
        // The dialog result is read by its ordinal: 0 accepts, 1 is the help option and 2 refuses,
        // and any other ordinal throws.
        return when (dialogHost.awaitResult(ConfirmationContent(11, command, this)).ordinal) {
            0 -> true
            1 -> {
                CommonUtils.openUrl(context, "https://help.app.example/article/74-secret-commands")
                false
            }
            2 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun showOnDeviceAiInfo() {
        val host = dialogHost
        // The client is resolved at call time, so the status text reflects its current state.
        val text = OnDeviceAiStatus.describe(context, get<OnDeviceAiClient>())
        host.show(TextContent(26, "On-device AI", text))
    }

    suspend fun createShortcut(commandText: String) {
        // An empty command is rejected before parsing, so the user sees this message rather than
        // the generic invalid-command one.
        if (commandText.length == 0) {
            throw SecretCommandException("You need to provide a command to create a shortcut for", null)
        }
        if (SecretCommand.parse(commandText, appEnvironment) == null) {
            throw SecretCommandException("The command \"$commandText\" for which you want to create a shortcut is invalid", null)
        }
        // Pins a shortcut that types the command, signed with the local key so it runs without confirmation.
        val shortcuts = context.getSystemService(ShortcutManager::class.java)
        // Throws IllegalArgumentException when pinning is unsupported, which execute does not
        // catch because it only handles SecretCommandException.
        require(shortcuts.isRequestPinShortcutSupported)
        // The hash uses the same inputs, in the same order, as handleCommand, so a shortcut opened
        // later matches only while the stored skip key is unchanged.
        val intent = Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra(HomeActivity.EXTRA_COMMAND, commandText)
            .putExtra(HomeActivity.EXTRA_CONFIRMATION_HASH, Objects.hash(commandText, skipConfirmationKey))
        // The shortcut id comes from the command text, so pinning the same command twice uses the
        // same id.
        shortcuts.requestPinShortcut(ShortcutInfo.Builder(context, "secret_command_$commandText").setShortLabel("/$commandText")
            .setIcon(Icon.createWithResource(context, R.drawable.icon_placeholder)).setIntent(intent).build(), null)
    }

    suspend fun execute(command: SecretCommand, requireConfirmation: Boolean) {
        // The outdated check runs before confirmation, so an outdated client never shows the
        // confirmation dialog or resets the UI.
        if (launcherStatus.isClientOutdated) {
            get<ErrorHandler>().handle(ClientIsOutdatedException())
            return
        }
        // Confirmation is only requested when the caller asks for it; a refusal returns before
        // anything in the UI changes.
        if (requireConfirmation && !confirm(command)) {
            return
        }
        // The UI is reset before the command runs, so commands that open dialogs, sheets or
        // fragments start from a clean home state.
        homeController.resetUi()
        try {
            runCommand(command)
        } catch (e: SecretCommandException) {
            // Only SecretCommandException becomes an error dialog; anything else thrown by
            // runCommand propagates out of execute.
            dialogHost.show(DialogContent(17, e))
        }
    }

    /**
     * On the first read with no stored key, a random UUID is generated and saved, and later reads
     * return it. If the preferences are cleared, a new key is made and existing shortcut hashes
     * stop matching.
     */
    val skipConfirmationKey: String
        get() = prefs.getString(KEY_SECRET_COMMAND_SKIP_CONFIRMATION_KEY, null) ?: UUID.randomUUID().toString().also { newId ->
            prefs.edit { putString(KEY_SECRET_COMMAND_SKIP_CONFIRMATION_KEY, newId) }
        }

    /** Confirmation is skipped only when [confirmationHash] matches the command signed with the local key. */
    suspend fun handleCommand(commandText: String, confirmationHash: Int?) {
        val command = SecretCommand.parse(commandText, appEnvironment)
        // Unparseable text shows a dialog naming the text instead of throwing, so it never reaches
        // execute.
        if (command == null) {
            dialogHost.show(CommandContent(commandText, 18))
            return
        }
        // Confirmation is required when no hash is given or the recomputed hash differs; for
        // example, a typed command passes null and is always confirmed.
        execute(command, confirmationHash == null || Objects.hash(commandText, skipConfirmationKey) != confirmationHash)
    }

    suspend fun runCommand(command: SecretCommand) {
        val type = command.type
        val parameters = command.parameters
        // Types that do not allow parameters reject any parameter here, and types that do allow
        // them check their own counts in their branches.
        if (!type.allowsParameters && !parameters.isEmpty()) {
            throw SecretCommandException("Parameters not allowed")
        }
        // Dispatches on the position of the command in its type enum.
        when (type.ordinal) {
            // PrefUtils.toggleBoolean returns the newly stored value, which the toast then
            // reports.
            0 -> showEnabledToast(PrefUtils.toggleBoolean(prefs, "toolbar", false))
            1 -> commandActions.runDebugSync()
            2 -> commandActions.runDebugRestore()
            3 -> {
                // The billing state is refreshed right after the debug purchase flag flips, so the
                // new setting takes effect at once.
                showEnabledToast(billingManager.toggleDebugPurchases())
                billingManager.refresh(null, 1)
            }
            4 -> {
                val syncManager = get<SyncManager>()
                val source = get<SyncSource>()
                syncManager.sync(source)
            }
            5 -> {
                // The task runs on the IO dispatcher, and its result is cast to a map and shown in
                // a dialog.
                val map = withContext(Dispatchers.IO, ExecutorTask(this, null, 3)) as Map<*, *>
                dialogHost.show(DialogContent(18, map))
            }
            6 -> get<MaintenanceTask>().run()
            7 -> commandActions.clearCaches()
            8 -> commandActions.reloadApps()
            9 -> commandActions.reindexSearch()
            10 -> {
                // The single parameter is stored verbatim as the custom characters, together with
                // icon type 3, in one preferences edit.
                if (parameters.size != 1) {
                    throw SecretCommandException("Command requires exactly 1 parameter")
                }
                val characters = parameters.first()
                prefs.edit {
                    putString("bitpit.launcher.key.FAB_CUSTOM_CHARACTERS", characters)
                    putInt("bitpit.launcher.key.FAB_ICON_TYPE", 3)
                }
            }
            11 -> commandActions.resetHints()
            12 -> {
                val profileManager = get<ProfileManager>()
                val appRepository = get<AppRepository>()
                val errorHandler = get<ErrorHandler>()
                // Resolves its three dependencies at call time and passes them to the installer
                // along with the work profile type.
                WorkProfileInstaller.install(profileManager, appRepository, errorHandler, null, ProfileType.WORK)
            }
            13 -> commandActions.refreshIcons()
            14 -> get<UpdateChecker>().check(true)
            15 -> {
                val workScheduler = get<WorkScheduler>()
                val conditions = JobConditionsBuilder().build()
                // Conditions come from a default builder, so this one-time upload is enqueued with
                // no extra constraints.
                workScheduler.enqueue(WorkType.USAGE_REPORT_UPLOAD_ONE_TIME, conditions)
            }
            16 -> {
                // The toggle runs on the IO dispatcher, and the result is shown before the process
                // exits.
                val enabled = withContext(Dispatchers.IO, ExecutorTask(this, null, 1)) as Boolean
                showEnabledToast(enabled)
                // The pause lets the toast appear before exitProcess ends the process; nothing
                // after exitProcess runs, including execute's catch.
                delay(500.milliseconds)
                exitProcess(0)
            }
            17 -> {
                // A null result throws before the exit, so the process keeps running and execute
                // shows the error dialog.
                val enabled = withContext(Dispatchers.IO, ExecutorTask(this, null, 4)) as Boolean?
                    ?: throw SecretCommandException("Error while toggling purchase flags")
                showEnabledToast(enabled)
                delay(500.milliseconds)
                exitProcess(0)
            }
            18 -> {
                val enabled = withContext(Dispatchers.IO, ExecutorTask(this, null, 2)) as Boolean
                showEnabledToast(enabled)
                // This branch waits a full second before exiting, unlike the 500 ms used by the
                // two branches above.
                delay(1.seconds)
                exitProcess(0)
            }
            19 -> showEnabledToast(PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.SLEEP_SURVEY_ENABLED", false))
            20 -> {
                get<ChurnSurvey>().resetPrompt()
                Toast.makeText(context, "\u2705 Churn survey prompt reset", Toast.LENGTH_SHORT).show()
            }
            21 -> commandActions.resetTutorial()
            22 -> {
                get<DebugNotifier>()
                throw IllegalStateException("Check failed.")
            }
            23 -> {
                get<DebugNotifier>()
                throw IllegalStateException("Check failed.")
            }
            24 -> {
                val exporter = get<UsageExporter>()
                // The export runs in a separate coroutine, so runCommand returns at once and the
                // export's failures are not handled by execute.
                get<CoroutineScope>().launch(block = ExportJob(exporter, this, null, 23))
            }
            25 -> {
                val intent = Intent(context, NoThemesActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts the activity in a task cleared of its
                // previous activities, and any exception thrown by startActivity is turned into a
                // generic error toast.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.sourceBounds = null
                val options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top)
                try {
                    context.startActivity(intent, ActivityLauncher.toBundle(options))
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
                }
            }
            26 -> {
                // The UI is reset again and the branch waits 300 ms before showing the dialog
                // created by the factory.
                homeController.resetUi()
                delay(300.milliseconds)
                dialogHost.showDialog(get<DialogFactory>().create())
            }
            27 -> {
                // Each onboarding screen is added as a standalone fragment and pushed onto the
                // back stack, so Back returns to the home screen.
                val transaction = ScreenTransaction(activity.supportFragmentManager)
                transaction.add(
                    bundleOf("argument_was_launched_as_standalone" to true),
                    GetUsedToItFragment::class.java,
                    "onboarding_get_used_to_it"
                )
                transaction.addToBackStack()
                transaction.commit()
            }
            28 -> {
                val remoteFlags = get<RemoteFlags>()
                dialogHost.showSheet(FlagsContent(remoteFlags, 2))
            }
            29 -> {
                val transaction = ScreenTransaction(activity.supportFragmentManager)
                transaction.add(
                    bundleOf("argument_was_launched_as_standalone" to true),
                    ValuePropScreenerFragment::class.java,
                    "onboarding_value_prop_screener"
                )
                transaction.addToBackStack()
                transaction.commit()
            }
            30 -> {
                val transaction = ScreenTransaction(activity.supportFragmentManager)
                transaction.add(
                    bundleOf("argument_was_launched_as_standalone" to true),
                    ValueExplainerFragment::class.java,
                    "onboarding_value_explainer"
                )
                transaction.addToBackStack()
                transaction.commit()
            }
            31 -> {
                val transaction = ScreenTransaction(activity.supportFragmentManager)
                // Unlike the onboarding screens, this fragment gets no arguments.
                transaction.add(null, NextThemeSampleFragment::class.java, "next_theme_sample")
                transaction.addToBackStack()
                transaction.commit()
            }
            32 -> get<InAppReview>().request(activity)
            33 -> commandActions.forceCrash()
            34 -> commandActions.dumpState()
            35 -> throw SecretCommandException("Override this command with your debug action in the SecretCommandHelper")
            36 -> StorageReport(get<StorageAnalyzer>(), dialogHost).show()
            37 -> get<WidgetHost>().rebindAll()
            38 -> get<CoroutineScope>().launch(block = CommandJob(this, null))
            39 -> get<SyncManager>().cancel()
            40 -> commandActions.resetBadges()
            41 -> showOnDeviceAiInfo()
            42 -> {
                // The API check comes first, so on older Android versions the access request is
                // never made.
                if (!ApiLevel.isAtLeastR) {
                    throw SecretCommandException("This command is only available on Android 11 and above")
                }
                commandActions.requestAllFilesAccess()
            }
            43 -> commandActions.showLogs()
            44 -> commandActions.shareLogs()
            45 -> commandActions.exportDatabase()
            46 -> get<RatingPrompt>().reset()
            47 -> {
                val task = resetTaskFactory.create()
                val controller = homeController
                val dependencies = get<ResetDependencies>()
                task.run(controller, dependencies)
            }
            48 -> uiModeController.setMode(2)
            49 -> uiModeController.setMode(1)
            50 -> uiModeController.setMode(3)
            51 -> commandActions.importSettings()
            52 -> commandActions.exportSettings()
            53 -> get<DebugOverlay>().setEnabled(true)
            54 -> ActivityLauncher.launch(Intent(context, BatchedNotificationsActivity::class.java), context, null)
            55 -> commandActions.openDeveloperOptions()
            56 -> commandActions.openAppInfo()
            57 -> get<SyncScheduler>().schedule(true)
            58 -> commandActions.inspectLayout(activity.getContentRoot())
            59 -> {
                val permissionReport = get<PermissionReport>()
                permissionReport.show(dialogHost)
            }
            60 -> get<NotificationDebugger>().postTest()
            61 -> get<NotificationDebugger>().clearAll()
            62 -> get<AccountSync>().sync(false)
            63 -> get<RemoteFlags>().refresh(true)
            64 -> activity.recreate()
            65 -> commandActions.rebuildDatabase()
            66 -> commandActions.resetLayout()
            67 -> prefs.edit {
                remove("bitpit.launcher.key.ANYCON_VOTING_VOTES")
                remove("bitpit.launcher.key.ANYCON_VOTING_VOTED_ON_OTHER_DEVICE")
                remove("bitpit.launcher.key.ANYCON_VOTING_TIP_DISMISSED")
            }
            68 -> commandActions.resetNotifications()
            69 -> commandActions.resetPermissions()
            // Launched in a separate coroutine, so runCommand returns before the job finishes.
            70 -> get<CoroutineScope>().launch(block = ExecutorJob(this, null, 0))
            71 -> {
                val appContext = get<Context>()
                Analytics.logEvent("debug_event")
                Toast.makeText(appContext, "\u2705 Sent \"debug_event\"", Toast.LENGTH_SHORT).show()
            }
            72 -> commandActions.resetWidgets()
            73 -> debugInfoProvider.showInfo(dialogHost)
            74 -> {
                // The check runs on the IO dispatcher; when it returns true the command is refused
                // with a localized message and the preference is left unchanged.
                val fromGooglePlay = withContext(Dispatchers.IO, ContextTask(2, context, null)) as Boolean
                if (fromGooglePlay) {
                    throw SecretCommandException(context.getString(R.string.command_not_allowed_from_google_play_versions))
                }
                showEnabledToast(PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.PREFER_EXTERNAL_PURCHASE", false))
                // Billing is refreshed after the toggle so the new purchase preference takes
                // effect.
                billingManager.refresh(null, 1)
            }
            75 -> billingManager.consumePurchases()
            76 -> billingManager.clearPurchaseCache()
            77 -> commandActions.syncCalendar()
            78 -> appEnvironment.setOverride(false)
            79 -> commandActions.syncContacts()
            80 -> commandActions.resetSearchHistory()
            81 -> get<FolderManager>().rebuild(false)
            82 -> PermissionPrompt(activity, get<PermissionChecker>(), get<ErrorHandler>())
            83 -> {
                val status = get<LauncherStatus>()
                // Reads the stored flag, default false, and writes its inverse, which makes this a
                // toggle that shows no toast.
                status.setSuppressSetLauncherPrompt(!status.prefs.getBoolean("bitpit.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false))
            }
            84 -> {
                val size = parameters.size
                // Accepts 1 or 2 parameters; for example, ["4","l"] gives width 4 with the large
                // flag set, and ["4"] gives width 4 with it cleared.
                if (1 > size || size >= 3) {
                    throw SecretCommandException("Command requires 1 or 2 parameters")
                }
                val large = parameters.size == 2 && parameters[1] == "l"
                // A width that is not an integer is rejected before any widget is updated.
                val width = parameters[0].toIntOrNull() ?: throw SecretCommandException("Invalid widget width")
                val widgetHost = get<WidgetHost>()
                for (widget in widgetRepository.state.widgets) {
                    val flags = widget.flags
                    // Only bit 0x40 changes; for example, flags 0x41 become 0x01 when large is
                    // false and stay 0x41 when it is true.
                    val newFlags = if (large) flags or 0x40 else flags and 0x40.inv()
                    widgetHost.updateWidget(widget, newFlags, width)
                }
            }
            85 -> {
                if (parameters.size != 2) {
                    throw SecretCommandException("Command requires exactly 2 parameters")
                }
                // Both values are parsed before anything is changed, so a bad height leaves the
                // top padding untouched.
                val topPadding = parameters[0].toIntOrNull() ?: throw SecretCommandException("Invalid top padding")
                val widgetHeight = parameters[1].toIntOrNull() ?: throw SecretCommandException("Invalid widget height")
                val layoutSettings = get<LayoutSettings>()
                val widgetHost = get<WidgetHost>()
                // The top padding is applied first, and then every widget in the repository is
                // updated with the new height.
                layoutSettings.setTopPadding(topPadding)
                val widgets = widgetRepository.state.widgets
                widgetHost.updateAll(widgets, WidgetHeightUpdater(widgetHost, widgetHeight, this))
            }
            86 -> {
                val dependencies = get<ServiceDependencies>()
                DebugService(
                    dependencies.appContext,
                    dependencies.settings,
                    dependencies.scope,
                    dependencies.repository,
                    dependencies.logger
                )
            }
            87 -> tipsManager.resetTips()
            88 -> dialogHost.show(DialogContent(19, this))
            89 -> {
                val repository = widgetRepository
                // The job is launched in the repository's own scope, so it runs independently of
                // this command.
                repository.scope.launch(block = WidgetJob(repository, null, 0))
            }
            90 -> showEnabledToast(
                PrefUtils.toggleFlag(
                    get<DeviceSettings>().prefs,
                    "bitpit.launcher.key.USE_LOCK_SCREEN_WORKAROUND",
                    false,
                    false
                )
            )
            91 -> homeController.setSearchActive(false)
            // The toast shows the inverse of the stored value, so storing true reports disabled
            // and storing false reports enabled.
            92 -> showEnabledToast(!PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.BLOCK_APP_CLOSE_ANIMATION", false))
            93 -> {
                val resetter = get<HomeLayoutResetter>()
                resetter.reset(homeController, false)
            }
            94 -> {
                val apps = get<AppSource>().loadApps()
                val iconLoader = get<IconLoader>()
                iconLoader.preload(apps)
            }
            95 -> get<CoroutineScope>().launch(block = BackgroundJob(this, null))
            96 -> {
                val panel = homeController.homeScreen.widgetPanel
                val action = panel.actionFactory.create(4)
                panel.repository.actions.post(action)
            }
            97 -> showEnabledToast(PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.CALENDAR_OPEN_DIRECTLY", false))
            98 -> {
                // Only an explicit true from the remote flag closes the arcade; a false or missing
                // flag starts the easter egg.
                if (get<RemoteFlags>().getBoolean("disallow_arcade_game_secret_cmd") == true) {
                    Toast.makeText(context, R.string.arcade_closed, Toast.LENGTH_LONG).show()
                } else {
                    get<EasterEggManager>().events.dispatch(EasterEggEvent.START_EASTER_EGG_2023)
                }
            }
            99 -> {
                val feedbackFlow = get<FeedbackFlow>()
                feedbackFlow.dialogHost.showSheet(SheetContent(11, feedbackFlow))
            }
            100 -> {
                if (!get<WellbeingProgram>().isOptedIn()) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val wellbeingSync = get<WellbeingSync>()
                    val uploader = wellbeingSync.uploader
                    val mapper = ResultMapper(21)
                    // The upload runs only for users who have opted in, and its result is handled
                    // by the callback built with the mapper.
                    uploader.upload(true, ResultCallback(3, mapper))
                }
            }
            101 -> {
                if (!get<WellbeingProgram>().isOptedIn()) {
                    Toast.makeText(
                        context,
                        "Command unavailable without having opted into the Digital Wellbeing Initiative",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (ApiLevel.supportsUsageStats && get<PermissionChecker>().hasUsageAccess()) {
                    get<WellbeingSync>().syncNow()
                }
            }
            102 -> get<DataCleaner>().clean()
            103 -> showEnabledToast(PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.SHIFT_WALLPAPER", false))
            104 -> {
                val overlay = get<OverlayController>()
                // isSuppressed is cleared before visibility is computed, so visible reduces to:
                // the overlay is disabled or the pager is not on the home page. For example, an
                // enabled overlay on the home page gives false.
                overlay.isSuppressed = false
                val visibility = overlay.visible
                val isHome = overlay.pager.currentPage() == HomePage.HOME
                val visible = (!overlay.isEnabled() || !isHome) && !overlay.isSuppressed
                visibility.value = visible
                val factory = ContentFactory(29)
                val content = overlay.content
                // New content is published after the visibility value is set.
                content.value = ContentHolder(factory)
            }
            105 -> commandActions.clearIconPack()
            106 -> {
                val usageStats = get<UsageStatsRepository>()
                // One Calendar instance is read for now and then truncated to the start of the
                // day. At 14:30, for example, the imported range runs from that day's start to
                // 14:30, in the device's default time zone.
                val calendar = Calendar.getInstance()
                val now = calendar.timeInMillis
                CommonUtils.truncateToDay(calendar)
                val startOfDay = calendar.timeInMillis
                usageStats.importRange(TimeRange(startOfDay, now))
            }
            107 -> get<UsageStatsRepository>().clear()
            108 -> {
                // Without a work profile the command throws, so the section toggle, which defaults
                // to true, is never changed.
                if (!get<ProfileManager>().hasWorkProfile()) {
                    throw SecretCommandException("You need to have a work profile to use this command")
                }
                showEnabledToast(PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.SHOW_WORK_SECTION", true))
            }
            // The parameters are joined with dots into the command text; for example, ["a","b"]
            // becomes "a.b". createShortcut then validates it.
            109 -> createShortcut(parameters.joinToString("."))
            110 -> {
                val commandText = parameters.joinToString(".")
                if (commandText.length == 0) {
                    throw SecretCommandException("You need to provide a command to share", null)
                }
                // The shared text must parse as a command, so invalid commands are never offered
                // to the share sheet.
                if (SecretCommand.parse(commandText, appEnvironment) == null) {
                    throw SecretCommandException("The command \"$commandText\" which you want to share is invalid", null)
                }
                val link = "https://short.example/" + ("c/" + commandText)
                val title = "/" + commandText
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TITLE", title)
                intent.putExtra("android.intent.extra.TEXT", link)
                // A chooser lets the user pick the app; the share text is the link and the title
                // is the command prefixed with a slash.
                ActivityLauncher.launch(Intent.createChooser(intent, title), context, null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        private const val KEY_SECRET_COMMAND_SKIP_CONFIRMATION_KEY = "bitpit.launcher.key.SECRET_COMMAND_SKIP_CONFIRMATION_KEY"

        /** Adds a row showing the remote value of [key] next to the local value it is compared with. */
        @JvmStatic
        fun addConfigEntry(remoteFlags: RemoteFlags, builder: DebugListBuilder, key: String, localValue: Enum<*>) {
            var remoteValue = remoteFlags.getString(key)
            // A blank remote string is treated as unset, so it shows as "<unset>" and is never
            // marked as overridden.
            if (remoteValue == null || remoteValue.isBlank()) {
                remoteValue = null
            }
            // localValue must also implement SerializedEnum, otherwise the cast throws
            // ClassCastException.
            val matchesRemote = (localValue as SerializedEnum).serialized == remoteValue
            val overridden = if (remoteValue != null && !matchesRemote) " (overridden by local config)" else ""
            // For example, remote "a" with a local value named B serialized as "b" gives the row
            // text "a", a newline, then "B (overridden by local config)".
            builder.item(Any(), key, (remoteValue ?: "<unset>") + "\n" + localValue.name + overridden)
        }
    }
}
