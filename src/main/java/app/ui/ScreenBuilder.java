package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Builds a settings screen under its parent's builder. */
public final class ScreenBuilder {
    public final ScreenBuilder parent;
    public final String key;
    public int titleRes;
    public int iconRes;
    public boolean visible = true;
    public final List<Object> items = new ArrayList<>();

    public ScreenBuilder(ScreenBuilder parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    /** Adds a section, heading or screen. */
    public void add(Object item) {
        items.add(item);
    }

    public Screen build() {
        return new Screen(key, titleRes, iconRes, visible, new ArrayList<>(items));
    }
}
