/*
 * Static search helpers: each one turns the CharSequence into a String and uses String.indexOf, so
 * a miss gives -1.
 */
package app.ui;

import java.util.Locale;

/** Searches in texts. The trailing int of each call is unused. */
public final class StringUtils {
    private StringUtils() {
    }

    public static int indexOf(CharSequence text, char c, int start, int unused) {
        return text.toString().indexOf(c, start);
    }

    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase, int unused) {
        String s = text.toString();
        // Both sides are lower-cased with Locale.ROOT, so the outcome does not depend on the
        // device's default locale.
        return ignoreCase ? s.toLowerCase(Locale.ROOT).indexOf(part.toLowerCase(Locale.ROOT), start) : s.indexOf(part, start);
    }

    public static boolean contains(CharSequence text, char c) {
        // Searches from index 0, so any occurrence of the character counts.
        return indexOf(text, c, 0, 0) >= 0;
    }
}
