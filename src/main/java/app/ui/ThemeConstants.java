/*
 * Defines two shared theme specs, light and dark, which differ only in their value source and
 * their third argument.
 */
package app.ui;

public abstract class ThemeConstants {
    public static final ThemeSpec lightSpec = new ThemeSpec(new ValueSource(LightValue.INSTANCE),
            1, 31, null, 56);
    public static final ThemeSpec darkSpec = new ThemeSpec(new ValueSource(DarkValue.INSTANCE),
            1, 7, null, 56);
}
