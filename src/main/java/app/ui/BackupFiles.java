package app.ui;

import android.content.Context;

/** The files a backup takes: those of the files directory and of the data directory's no-backup folder. */
public final class BackupFiles {
    public final DirectoryRef filesDir;
    public final LazyRef dataDir;

    public BackupFiles(Context context) {
        this.filesDir = new DirectoryRef(context.getFilesDir());
        this.dataDir = new LazyRef(new DirectoryRef(context.getDataDir()));
    }
}
