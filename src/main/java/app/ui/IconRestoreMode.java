/*
 * Four constants with no fields or behavior of their own.
 */
package app.ui;

public enum IconRestoreMode {
    IA_AUTO_RESTORE,
    IA_AUTOCORRECT_AND_RESTORE,
    RESET_ALL_CUSTOM_ICONS,
    ONLY_REFRESH;

    private IconRestoreMode() {
    }
}
