/*
 * Resumes a suspended widget backup: the awaited value is stored, the top flag bit is set, and
 * WidgetStore.backup is called again with this object as its continuation, so the backup continues
 * where it stopped.
 */
package app.ui;

import android.appwidget.AppWidgetProviderInfo;

import bitpit.launcher.backup.widgets.WidgetStore;

public final class WidgetBackupContinuation extends ContinuationBase {
    public WidgetStore widgetStore;
    public int pageIndex;
    public int itemIndex;
    public int widgetCount;
    public AppWidgetProviderInfo providerInfo;
    public BackupState backupState;
    public PendingBackup pendingBackup;
    public BackupCallback callback;
    public Object resultValue;
    public int continuationFlags;
    public final WidgetStore backupWidgets;

    public WidgetBackupContinuation(final WidgetStore backupWidgets, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.backupWidgets = backupWidgets;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.resultValue = result;
        this.continuationFlags |= Integer.MIN_VALUE;

        // The first argument is passed as null; a suspension marker goes back unchanged so the
        // caller suspends, and any other result is wrapped in a SuspendResult.
        Object backupResult = this.backupWidgets.backup(null, this);
        if (backupResult == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return backupResult;
        }

        return new SuspendResult(backupResult);
    }
}
