/*
 * Pairs each notification category with the string the platform stores in Notification.category,
 * with NONE holding null; getAsString gives that string and getEntries wraps a new copy of the
 * values in a CategoryList.
 */
package bitpit.launcher.notification;

import app.ui.CategoryList;

/** The platform's notification categories (Notification.category), with NONE for none or an unknown one. */
public enum NotificationCategory {
    /**
     * Some strings differ from the names: ERROR is "err", MESSAGE "msg", SYSTEM "sys", as in the
     * platform's constants.
     */
    NONE(null), ALARM("alarm"), CALL("call"), EMAIL("email"), ERROR("err"), EVENT("event"),
    LOCATION_SHARING("location_sharing"), MESSAGE("msg"), MISSED_CALL("missed_call"),
    NAVIGATION("navigation"), PROGRESS("progress"), PROMO("promo"), RECOMMENDATION("recommendation"),
    REMINDER("reminder"), SERVICE("service"), SOCIAL("social"), STATUS("status"), STOPWATCH("stopwatch"),
    SYSTEM("sys"), TRANSPORT("transport"), WORKOUT("workout");

    private final String asString;

    NotificationCategory(String asString) {
        this.asString = asString;
    }

    public String getAsString() {
        return asString;
    }

    public static CategoryList getEntries() {
        return new CategoryList(values());
    }
}
