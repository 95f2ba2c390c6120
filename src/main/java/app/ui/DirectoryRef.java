/*
 * Wraps a File directory; a static helper creates directories on disk.
 */
package app.ui;

import java.io.File;

/** A directory. */
public final class DirectoryRef {
    private final File directory;

    public DirectoryRef(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }

    public static void ensureExists(File directory) {
        // Creates missing parent directories too; the boolean result is ignored.
        directory.mkdirs();
    }
}
