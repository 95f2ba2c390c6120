/*
 * The read-only view of a notification entry that list code queries for grouping, ranking, swiping
 * and display.
 */
package app.ui;

import bitpit.launcher.notification.NotificationCategory;

/** What the notification lists read of an entry. */
public interface NotificationItem {
    boolean isSwipeable();

    String getChannelGroupName();

    boolean isDismissible();

    /**
     * Unlike the other getters, this one needs an EntryHolder to produce its PackageKey.
     */
    PackageKey getPackageKey(EntryHolder entryHolder);

    boolean isMessagingStyle();

    boolean hasGroup();

    boolean hasLargeIcon();

    CharSequence getChannelName();

    int getRank();

    int getImportance();

    NotificationCategory getCategory();

    String getPackageName();
}
