package app.ui;

import android.content.Context;

import kotlinx.coroutines.Job;

/** The uninstall entry's host: its context and the dialog job it has pending. */
public final class HolderHost {
    public final Context context;
    public Job pending;

    public HolderHost(Context context) {
        this.context = context;
    }
}
