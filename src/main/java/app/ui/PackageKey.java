package app.ui;

import android.os.UserHandle;

import java.util.Objects;

/** A package of one user: entries are bucketed and settings opened by it. */
public final class PackageKey {
    public final String packageName;
    public final UserHandle user;

    public PackageKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackageKey && packageName.equals(((PackageKey) other).packageName)
                && Objects.equals(user, ((PackageKey) other).user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }
}
