package app.ui;

/** Base of the crash report's info records, such as ApplicationInfo. */
public abstract class InfoBase {
}
