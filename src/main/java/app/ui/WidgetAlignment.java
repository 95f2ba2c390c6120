package app.ui;

/** A widget's label as it is normalized for search and sorting. */
public final class WidgetAlignment {
    public final String value;

    public WidgetAlignment(String value) {
        this.value = value;
    }
}
