package app.ui;

import java.util.HashMap;

/** The listener's entries, bucketed by package and user. */
public final class GroupBuckets extends HashMap<PackageKey, GroupBucket> {
    public GroupBucket lookup(PackageKey packageKey) {
        return get(packageKey);
    }
}
