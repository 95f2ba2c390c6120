package app.ui;

/** Paths of path lists. */
public final class PathUtils {
    private PathUtils() {
    }

    /** The path under parent: join("/", "A") and join("/", "/A") are both "/A". */
    public static String join(String parent, String path) {
        return path.startsWith(parent) ? path : parent + path;
    }
}
