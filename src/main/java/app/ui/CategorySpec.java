package app.ui;

/** A heading of a settings screen: key and title. */
public final class CategorySpec {
    public final String key;
    public int titleRes;

    public CategorySpec(String key) {
        this.key = key;
    }
}
