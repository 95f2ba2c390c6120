package bitpit.launcher.backup.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.WidgetBackupContinuation;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Backs the launcher's widgets up to a file (one "id provider" line each) and reads them back. */
public final class WidgetStore {
    public final Context context;
    public final File file;

    public WidgetStore(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    /**
     * Suspending: writes the provider of each bound widget of appWidgetIds (an int[]) on the IO
     * dispatcher; finishes with the kotlin.Result of the number written (a failed write is kept).
     */
    public Object backup(Object appWidgetIds, Continuation completion) {
        WidgetBackupContinuation c;
        if (completion instanceof WidgetBackupContinuation && (((WidgetBackupContinuation) completion).continuationFlags & Integer.MIN_VALUE) != 0) {
            c = (WidgetBackupContinuation) completion;
            c.continuationFlags -= Integer.MIN_VALUE;
        } else {
            c = new WidgetBackupContinuation(this, completion);
        }
        if (c.continuationFlags != 0) {
            return c.resultValue;
        }
        c.widgetStore = this;
        StringBuilder lines = new StringBuilder();
        for (int id : (int[]) appWidgetIds) {
            c.providerInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(id);
            if (c.providerInfo != null) {
                lines.append(id).append(' ').append(c.providerInfo.provider.flattenToString()).append('\n');
                c.widgetCount++;
            }
        }
        int count = c.widgetCount;
        c.continuationFlags = 1;
        try {
            return BuildersKt.withContext(Dispatchers.getIO(), (scope, k) -> {
                FilesKt.writeText(file, lines.toString(), Charsets.UTF_8);
                return count;
            }, c);
        } catch (Throwable e) {
            return ResultKt.createFailure(e);
        }
    }

    /** The backed-up widgets: id to provider, in file order. */
    public Map<Integer, ComponentName> restore() {
        Map<Integer, ComponentName> widgets = new LinkedHashMap<>();
        for (String line : FilesKt.readLines(file, Charsets.UTF_8)) {
            int space = line.indexOf(' ');
            widgets.put(Integer.parseInt(line.substring(0, space)), ComponentName.unflattenFromString(line.substring(space + 1)));
        }
        return widgets;
    }
}
