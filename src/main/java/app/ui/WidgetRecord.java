/*
 * One stored widget, immutable except for alignment, which only setAlignment changes.
 * WidgetRepository reads these from the Widget table, updates rows by id and passes widgetId,
 * heightDp and flags to the widget's provider.
 */
package app.ui;

/** A row of the Widget table: a widget placed in the launcher. */
public final class WidgetRecord {
    private final int id;
    private final String packageName;
    private final String className;
    private final long user;
    private final long timestamp;
    /**
     * The app widget id the widget manager knows, used for options and provider info; distinct
     * from id, the table row that updates match on.
     */
    private final int widgetId;
    private final String label;
    /**
     * May be null: WidgetAlignmentParser gives null for a null column.
     */
    public final WidgetAlignment normalizedLabel;
    public final String sectionLabel;
    /**
     * Stored in percent, while heightDp is in dp; both go back through WidgetRepository.update.
     */
    private final int widthPercentage;
    private final int heightDp;
    /**
     * Handed to the provider under the "flags" option key by WidgetRepository.bind.
     */
    private final int flags;
    /**
     * Not set by the constructor, so it stays 0 until setAlignment is called.
     */
    public int alignment;

    public WidgetRecord(int id, String packageName, String className, long user, long timestamp, int widgetId, String label,
            WidgetAlignment normalizedLabel, String sectionLabel, int widthPercentage, int heightDp, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timestamp = timestamp;
        this.widgetId = widgetId;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.widthPercentage = widthPercentage;
        this.heightDp = heightDp;
        this.flags = flags;
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public long getUser() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public String getLabel() {
        return label;
    }

    public int getWidthPercentage() {
        return widthPercentage;
    }

    public int getHeightDp() {
        return heightDp;
    }

    public int getFlags() {
        return flags;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
