/*
 * Runs one of many unrelated callbacks through a single Kotlin Function1, with the final index
 * field choosing the branch on every invoke call. The branches fall into a few groups: dialog
 * setup routines that fill in a DialogBuilder2; two module routines that add definitions to a
 * TaskRegistry; small predicates over ProtoMessage, SqlRowCursor and ContentItem; a cursor
 * collector; a survey question factory; and TextBuilder formatting. Case 9 creates further
 * instances with indices 10 to 23 and passes them to DefinitionOptions.apply as option callbacks.
 * Each of those instances later receives a Definition and appends one listener type to its
 * secondaryTypes. Apart from index, an instance holds no state.
 */
package app.ui;

import android.content.Context;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.usage.survey.SurveyQuestionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class carries many small callbacks, and index picks which one runs. Because index is
 * final, an instance always runs the same branch. Indices outside 0 to 28 fall through to the
 * default branch.
 */
public final class OnboardingDialogHandler implements Function1<Object, Object> {
    /**
     * Set only by the constructor and never changed afterwards. Case 9 creates instances whose
     * values are 10 to 23, so renumbering a case means also updating the matching number in case
     * 9.
     */
    public final int index;

    /**
     * Each branch casts obj to the type it expects, so calling an instance with the wrong argument
     * type throws ClassCastException. Branches that only have side effects return
     * Unit.INSTANCE, and the predicate branches return a boxed Boolean.
     */
    @Override
    public final Object invoke(Object obj) {
        // Fetched once so that every branch with only side effects returns the same Kotlin Unit
        // singleton, which is what a Function1 caller expecting a Unit result receives.
        Unit unit = Unit.INSTANCE;
        // Each index selects one of the small callbacks that share this class.
        switch (this.index) {
            case 0: {
                DialogBuilder2 dialog = (DialogBuilder2) obj;
                // This builds the confirmation for deleting a theme. Title and message come from
                // one buildTextNoButton call, and both button labels are read through the dialog's
                // own context.
                DialogBuilder2.setContentTag(dialog, "theme_delete");
                Context context = dialog.context;
                DialogBuilder2.setMessage(dialog, DialogTexts.buildTextNoButton(context, R.string.delete_theme_dialog_title, dialog, R.string.delete_theme_dialog_message), 6);
                // Only the label is given for the delete action. The remaining object arguments
                // are left null and the flags false, so this branch attaches nothing beyond the
                // label itself.
                DialogBuilder2.setPrimaryButton(dialog, context.getText(R.string.button_delete), null, false, false, null, null, 126);
                // The cancel label is added as the negative button after the primary one. This
                // leaves the dialog with exactly two actions, unlike the permission dialog in case
                // 26.
                DialogBuilder2.setNegativeButton(dialog, context.getText(R.string.button_cancel), false, null, 14);
                return unit;
            }
            case 1: {
                // The cast runs before the type check, so a non-activity argument throws
                // ClassCastException instead of being silently ignored.
                BaseActivity activity = (BaseActivity) obj;
                // Only a HomeActivity gets its refreshPending flag set. Any other BaseActivity
                // passes through unchanged and the branch still returns Unit.
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).refreshPending = true;
                }
                return unit;
            }
            case 2: {
                TaskRegistry module = (TaskRegistry) obj;
                // Registers data-layer classes in the module. Lines that wrap
                // DefinitionHelper.register in Bindings.bind also attach an interface, so for
                // example AppRepositoryImpl becomes reachable as AppRepository. Lines that use
                // DefinitionOptions.apply with a null callback register the concrete class under
                // its own type only.
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AppRepositoryImpl.class), null, new ModuleFactories(8), 1), module), null), KotlinClasses.of(AppRepository.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ThemeRepositoryImpl.class), null, new ModuleFactories(19), 1), module), null), KotlinClasses.of(ThemeRepository.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(UsageRepositoryImpl.class), null, new ModuleFactories(25), 1), module), null), KotlinClasses.of(UsageRepository.class));
                // AppDatabase is registered under its own class only, with no interface binding
                // and no option callback, so lookups must ask for AppDatabase itself.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AppDatabase.class), null, new ModuleFactories(26), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SettingsStoreImpl.class), null, new ModuleFactories(27), 1), module), null), KotlinClasses.of(SettingsStore.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(IconCacheImpl.class), null, new ModuleFactories(28), 1), module), null), KotlinClasses.of(IconCache.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(PackageMonitor.class), null, new ModuleFactories(29), 1), module)), null);
                // From here on, some definitions take InstanceFactories or ProviderFactories
                // objects instead of ModuleFactories. Each Definition keeps the factory object
                // built on its own line, so changing a class or its integer changes what that
                // definition carries.
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ShortcutRepositoryImpl.class), null, new InstanceFactories(0), 1), module), null), KotlinClasses.of(ShortcutRepository.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WidgetHostManager.class), null, new InstanceFactories(1), 1), module)), null);
                // NotificationTracker is registered as a concrete class with a ProviderFactories
                // object. It has no interface binding, unlike FolderRepositoryImpl on the next
                // line.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(NotificationTracker.class), null, new ProviderFactories(28), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FolderRepositoryImpl.class), null, new ProviderFactories(29), 1), module), null), KotlinClasses.of(FolderRepository.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WallpaperObserver.class), null, new ModuleFactories(0), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SearchIndexImpl.class), null, new ModuleFactories(1), 1), module), null), KotlinClasses.of(SearchIndex.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ContactsProvider.class), null, new ModuleFactories(2), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(CalendarProvider.class), null, new ModuleFactories(3), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SurveyRepositoryImpl.class), null, new ModuleFactories(4), 1), module), null), KotlinClasses.of(SurveyRepository.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(BackupManager.class), null, new ModuleFactories(5), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FontLoader.class), null, new ModuleFactories(6), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(HapticsController.class), null, new ModuleFactories(7), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FavoritesRepositoryImpl.class), null, new ModuleFactories(9), 1), module), null), KotlinClasses.of(FavoritesRepository.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(HiddenAppsRepositoryImpl.class), null, new ModuleFactories(10), 1), module), null), KotlinClasses.of(HiddenAppsRepository.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(GestureSettingsImpl.class), null, new ModuleFactories(11), 1), module), null), KotlinClasses.of(GestureSettings.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ClockTicker.class), null, new ModuleFactories(12), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WeatherRepositoryImpl.class), null, new ModuleFactories(13), 1), module), null), KotlinClasses.of(WeatherRepository.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(BatteryMonitor.class), null, new ModuleFactories(14), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(MediaSessionTracker.class), null, new ModuleFactories(15), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AnalyticsLogger.class), null, new ModuleFactories(16), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FeatureFlags.class), null, new ModuleFactories(17), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(BillingClientWrapper.class), null, new ModuleFactories(18), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(OnboardingState.class), null, new ModuleFactories(20), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(IconPackRepositoryImpl.class), null, new ModuleFactories(21), 1), module), null), KotlinClasses.of(IconPackRepository.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(LabelRepositoryImpl.class), null, new ModuleFactories(22), 1), module), null), KotlinClasses.of(LabelRepository.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(NotesRepositoryImpl.class), null, new ModuleFactories(23), 1), module), null), KotlinClasses.of(NotesRepository.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(LocaleProvider.class), null, new ModuleFactories(24), 1), module)), null);
                // The TaskRegistry is modified in place through the registration calls, so the
                // caller only needs the Unit result.
                return unit;
            }
            case 3: {
                Context context = (Context) obj;
                return null;
            }
            case 4:
                // Returns a boxed Boolean that is true only when hasTemplate equals 5. Any other
                // value, including 0, gives false.
                return ((ProtoMessage) obj).hasTemplate == 5;
            case 5:
                return ((ProtoMessage) obj).hasTemplate == 5;
            case 6:
                // True only when hasContent is exactly 1. A value of 2 or -1 gives false here,
                // even though it is non-zero.
                return ((ProtoMessage) obj).hasContent == 1;
            case 7:
                // Advances the cursor by one row and reports whether that row exists. No column is
                // read, and after false the cursor has no rows left for later readers.
                return ((SqlRowCursor) obj).next();
            case 8: {
                // Collects column 0 from every remaining row. Reading starts from the cursor's
                // current position, so rows already consumed, for example by case 7 on the same
                // cursor, are not included.
                SqlRowCursor cursor = (SqlRowCursor) obj;
                IntList values = new IntList();
                // With an empty cursor the loop body never runs, and QueryResults.of receives an
                // empty IntList instead of null.
                while (cursor.next()) {
                    // The long is narrowed to int, which keeps only its low 32 bits. 4294967297
                    // becomes 1, and 3000000000 becomes -1294967296.
                    values.add((int) cursor.getLong(0));
                }
                return QueryResults.of(values);
            }
            case 9: {
                TaskRegistry module = (TaskRegistry) obj;
                // Registers UI-layer classes. None of them are bound to an interface here. Where a
                // new OnboardingDialogHandler is passed as the callback, its index selects the
                // listener type that DefinitionOptions.apply adds to that definition through cases
                // 10 to 23.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(HomeViewModel.class), null, new InstanceFactories(26), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(DrawerViewModel.class), null, new ServiceFactories(7), 1), module)), null);
                // Index 16 makes case 16 add UsageBreakerListener to this definition's secondary
                // types.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(UsageBreakerManager.class), null, new InstanceFactories(7), 1), module)), new OnboardingDialogHandler(16));
                // Index 11 pairs ScreenTimeTracker with ScreenTimeListener through case 11.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ScreenTimeTracker.class), null, new InstanceFactories(8), 1), module)), new OnboardingDialogHandler(11));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SearchViewModel.class), null, new ServiceFactories(18), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SettingsViewModel.class), null, new ServiceFactories(19), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ThemesViewModel.class), null, new ServiceFactories(20), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(UsageViewModel.class), null, new ServiceFactories(21), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SurveyViewModel.class), null, new ServiceFactories(22), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FolderViewModel.class), null, new ServiceFactories(23), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WidgetPickerViewModel.class), null, new ServiceFactories(24), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AppLauncher.class), null, new InstanceFactories(16), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ShortcutLauncher.class), null, new InstanceFactories(17), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(IntentResolver.class), null, new InstanceFactories(18), 1), module)), null);
                // DebugMenuController is registered only when DebugFlags.ENABLED is true at
                // the moment this block runs. Otherwise the module gets no definition for it.
                if (DebugFlags.ENABLED) {
                    DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(DebugMenuController.class), null, new InstanceFactories(19), 1), module)), null);
                }
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(CrashReporter.class), null, new InstanceFactories(20), 1), module)), null);
                // Index 12 runs case 12, which adds SurveyTrigger to the SurveyScheduler
                // definition.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SurveyScheduler.class), null, new InstanceFactories(9), 1), module)), new OnboardingDialogHandler(12));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(DockLayoutCalculator.class), null, new InstanceFactories(21), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(GridLayoutCalculator.class), null, new InstanceFactories(22), 1), module)), null);
                // Index 13 adds ThemeChangeListener through case 13.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ThemeApplier.class), null, new InstanceFactories(10), 1), module)), new OnboardingDialogHandler(13));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AppSorter.class), null, new InstanceFactories(23), 1), module)), null);
                // These state classes are added through module.add with a ScopedFactory wrapper
                // and a ScopedFactories factory instead of DefinitionOptions.apply, and they get
                // no option callback. The same pattern is used for DrawerState, SearchState,
                // SelectionState and EditModeState.
                module.add(new ScopedFactory(new Definition(KotlinClasses.of(SessionState.class), null, new ScopedFactories(21), 1), 0));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AppFilter.class), null, new InstanceFactories(24), 1), module)), null);
                // Index 14 adds DockStateListener to DockController through case 14.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(DockController.class), null, new InstanceFactories(11), 1), module)), new OnboardingDialogHandler(14));
                module.add(new ScopedFactory(new Definition(KotlinClasses.of(DrawerState.class), null, new ScopedFactories(22), 1), 0));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(KeyboardController.class), null, new InstanceFactories(25), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ClipboardHelper.class), null, new InstanceFactories(27), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ShareHelper.class), null, new InstanceFactories(28), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ToastPresenter.class), null, new InstanceFactories(29), 1), module)), null);
                // Index 15 adds BadgeListener to NotificationBadgeManager through case 15.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(NotificationBadgeManager.class), null, new InstanceFactories(12), 1), module)), new OnboardingDialogHandler(15));
                module.add(new ScopedFactory(new Definition(KotlinClasses.of(SearchState.class), null, new ScopedFactories(23), 1), 0));
                module.add(new ScopedFactory(new Definition(KotlinClasses.of(SelectionState.class), null, new ScopedFactories(24), 1), 0));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(HomeScreenRenderer.class), null, new ServiceFactories(0), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(DrawerRenderer.class), null, new ServiceFactories(1), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WidgetRenderer.class), null, new ServiceFactories(2), 1), module)), null);
                // Index 17 adds FocusModeListener through case 17.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FocusModeManager.class), null, new InstanceFactories(13), 1), module)), new OnboardingDialogHandler(17));
                module.add(new ScopedFactory(new Definition(KotlinClasses.of(EditModeState.class), null, new ScopedFactories(25), 1), 0));
                // Index 18 adds AppLaunchListener to AppLaunchTracker, and the next line's index
                // 19 does the same for WidgetUpdateScheduler with WidgetUpdateListener.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(AppLaunchTracker.class), null, new InstanceFactories(14), 1), module)), new OnboardingDialogHandler(18));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WidgetUpdateScheduler.class), null, new InstanceFactories(15), 1), module)), new OnboardingDialogHandler(19));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(DialogPresenter.class), null, new ServiceFactories(3), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SnackbarPresenter.class), null, new ServiceFactories(4), 1), module)), null);
                // Index 20 adds WallpaperColorListener through case 20.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WallpaperColorManager.class), null, new InstanceFactories(2), 1), module)), new OnboardingDialogHandler(20));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(IconRenderer.class), null, new ServiceFactories(5), 1), module)), null);
                // Index 21 adds SearchHistoryListener through case 21. The next two callbacks, 22
                // and 23, cover IconShapeManager and PremiumStatusManager.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(SearchHistoryManager.class), null, new InstanceFactories(3), 1), module)), new OnboardingDialogHandler(21));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(LabelRenderer.class), null, new ServiceFactories(6), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(IconShapeManager.class), null, new InstanceFactories(4), 1), module)), new OnboardingDialogHandler(22));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(PremiumStatusManager.class), null, new InstanceFactories(5), 1), module)), new OnboardingDialogHandler(23));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(TimerViewModel.class), null, new ServiceFactories(8), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(NotesViewModel.class), null, new ServiceFactories(9), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(CalendarViewModel.class), null, new ServiceFactories(10), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(WeatherViewModel.class), null, new ServiceFactories(11), 1), module)), null);
                // Index 10 comes late in this block, so the pairing depends on the number passed,
                // not on the order of registration. Index 10 adds PermissionListener to
                // PermissionMonitor.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(PermissionMonitor.class), null, new InstanceFactories(6), 1), module)), new OnboardingDialogHandler(10));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(BackupViewModel.class), null, new ServiceFactories(12), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(IconPackViewModel.class), null, new ServiceFactories(13), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(GestureViewModel.class), null, new ServiceFactories(14), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(OnboardingViewModel.class), null, new ServiceFactories(15), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(PremiumViewModel.class), null, new ServiceFactories(16), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(FeedbackViewModel.class), null, new ServiceFactories(17), 1), module)), null);
                // As in case 2, all registrations happen on the module passed in, and nothing else
                // is returned.
                return unit;
            }
            // Cases 10 to 23 add a secondary type to a definition.
            case 10: {
                // Each of these cases assigns back to definition.secondaryTypes the result of
                // ListUtils.plus with one listener type. The index of each case must stay equal to
                // the number passed beside its class in case 9.
                Definition definition = (Definition) obj;
                // The result of ListUtils.plus is written back to the field, so the definition
                // only sees the extra type once this assignment has run. This callback is paired
                // with PermissionMonitor in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(PermissionListener.class));
                return unit;
            }
            case 11: {
                Definition definition = (Definition) obj;
                // Paired with ScreenTimeTracker in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(ScreenTimeListener.class));
                return unit;
            }
            case 12: {
                Definition definition = (Definition) obj;
                // Paired with SurveyScheduler in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(SurveyTrigger.class));
                return unit;
            }
            case 13: {
                Definition definition = (Definition) obj;
                // Paired with ThemeApplier in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(ThemeChangeListener.class));
                return unit;
            }
            case 14: {
                Definition definition = (Definition) obj;
                // Paired with DockController in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(DockStateListener.class));
                return unit;
            }
            case 15: {
                Definition definition = (Definition) obj;
                // Paired with NotificationBadgeManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(BadgeListener.class));
                return unit;
            }
            case 16: {
                Definition definition = (Definition) obj;
                // Paired with UsageBreakerManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(UsageBreakerListener.class));
                return unit;
            }
            case 17: {
                Definition definition = (Definition) obj;
                // Paired with FocusModeManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(FocusModeListener.class));
                return unit;
            }
            case 18: {
                Definition definition = (Definition) obj;
                // Paired with AppLaunchTracker in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(AppLaunchListener.class));
                return unit;
            }
            case 19: {
                Definition definition = (Definition) obj;
                // Paired with WidgetUpdateScheduler in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(WidgetUpdateListener.class));
                return unit;
            }
            case 20: {
                Definition definition = (Definition) obj;
                // Paired with WallpaperColorManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(WallpaperColorListener.class));
                return unit;
            }
            case 21: {
                Definition definition = (Definition) obj;
                // Paired with SearchHistoryManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(SearchHistoryListener.class));
                return unit;
            }
            case 22: {
                Definition definition = (Definition) obj;
                // Paired with IconShapeManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(IconShapeListener.class));
                return unit;
            }
            case 23: {
                Definition definition = (Definition) obj;
                // Paired with PremiumStatusManager in case 9.
                definition.secondaryTypes = ListUtils.plus(definition.secondaryTypes, KotlinClasses.of(PremiumStatusListener.class));
                return unit;
            }
            case 24: {
                DialogBuilder2 dialog = (DialogBuilder2) obj;
                // The content tag is set first, as in the other dialog cases, before any text or
                // buttons are added.
                DialogBuilder2.setContentTag(dialog, "usage_breaker_survey_intro");
                Context context = dialog.context;
                // Here the title is set directly. The positive button's label comes from
                // DialogTexts.buildText, which is also given the onboarding message resource. This
                // differs from case 0, where title and message come from one call.
                dialog.setTitle(context.getText(R.string.usage_breaker));
                // A timer icon is placed in the header. Case 0 sets no header icon at all.
                DialogBuilder2.setHeaderIcon(dialog, R.drawable.ic_ip_act_timer, 6);
                DialogBuilder2.setPrimaryButton(dialog, DialogTexts.buildText(context, R.string.wi_survey_usage_breaker_onboarding_message, dialog, 6, R.string.button_count_me_in), null, false, false, null, null, 126);
                // The decline action uses a fixed "no thanks" label, read through the same dialog
                // context as the title.
                DialogBuilder2.setNegativeButton(dialog, context.getText(R.string.button_no_thanks), false, null, 14);
                return unit;
            }
            case 25: {
                // Unlike the dialog cases, this branch receives a bare Context and returns a new
                // object instead of Unit.
                Context context = (Context) obj;
                // The title is read once and then passed as two separate constructor arguments, so
                // both fields hold the same text.
                CharSequence title = context.getText(R.string.survey_thanks_and_other_feedback_title);
                // The question type is always USAGE_BREAKER_OTHER_FEEDBACK. The other arguments
                // are fixed, so every call yields an equivalent question whose text differs only
                // with the context's locale.
                return new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "", title, title, null, null);
            }
            case 26: {
                DialogBuilder2 dialog = (DialogBuilder2) obj;
                DialogBuilder2.setContentTag(dialog, "usage_permission");
                // Unlike cases 0 and 24, this dialog adds no negative button. It offers only the
                // grant action and then calls markHasContent.
                DialogBuilder2.setHeaderIcon(dialog, R.drawable.ic_ip_act_shield, 2);
                // The context is read after the header icon is set. Both the message and the grant
                // label below resolve against the dialog's own context.
                Context context = dialog.context;
                DialogBuilder2.setMessage(dialog, DialogTexts.buildTextNoButton(context, R.string.dialog_permission_required_title, dialog, R.string.usage_stats_permission_text), 6);
                DialogBuilder2.setPrimaryButton(dialog, context.getText(R.string.button_grant_permission), null, false, false, null, null, 126);
                // markHasContent is the last call, so it runs after the message and the only
                // button are in place.
                DialogBuilder2.markHasContent(dialog);
                return unit;
            }
            case 27:
                // Returns the item's hasContent value boxed as a Boolean, with no other check.
                return ((ContentItem) obj).hasContent;
            case 28: {
                // Builds an hours-then-minutes pattern. The order of appends fixes the output
                // order: hours, a literal ':' and then minutes, followed by the emitted
                // OpcodeFunction step.
                TextBuilder builder = (TextBuilder) obj;
                TextBuilder.appendHours(builder);
                FormatOps.appendChar(builder, ':');
                TextBuilder.appendMinutes(builder);
                FormatOps.emit(builder, new OpcodeFunction(3));
                return unit;
            }
            // Every index without its own case, such as 3, 29 or -1, lands here and expects a
            // TextBuilder. For example, new OnboardingDialogHandler(29).invoke(dialog) would throw
            // ClassCastException, while with a TextBuilder it simply appends "z".
            default:
                ((TextBuilder) obj).append("z");
                return unit;
        }
    }

    /**
     * index is stored as given with no range check. Any value outside 0 to 28 runs the default
     * branch.
     */
    public OnboardingDialogHandler(int index) {
        this.index = index;
    }
}
