/*
 * Returns a new ArrayList holding the given list's elements in order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListHelper {
    private ListHelper() {
    }

    public static List copyOf(List list) {
        return new ArrayList<>(list);
    }
}
