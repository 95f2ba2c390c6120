package app.ui;

/** The one shared registry of library versions, made on first use (SwitchDelegate.provide). */
public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final int kind;

    public VersionRegistry(int kind) {
        this.kind = kind;
    }
}
