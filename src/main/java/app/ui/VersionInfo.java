/*
 * Holds four version numbers, fixed at construction, as the VersionDescriptor an item's layout
 * version is compared by.
 */
package app.ui;

public final class VersionInfo implements VersionDescriptor {
    public final int major;
    public final int minor;
    public final int patch;
    public final int build;

    public VersionInfo(int major, int minor, int patch, int build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }
}
