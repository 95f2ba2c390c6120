package app.ui;

/** BackupFiles' companion. */
public final class BackupFilesCompanion {
}
