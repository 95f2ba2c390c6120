package app.ui;

import java.util.ArrayList;

/** An indexed list of entries, some of which may be Constants.PLACEHOLDER. */
public class PositionResolver {
    public final ArrayList entries = new ArrayList();

    /** The number of entries. */
    public int size() {
        return entries.size();
    }

    public Object get(int index) {
        return entries.get(index);
    }

    public void removeAt(int index) {
        entries.remove(index);
    }
}
