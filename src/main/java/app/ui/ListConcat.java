package app.ui;

import java.util.ArrayList;
import java.util.Collection;

/** A new list of one collection's elements followed by another's. */
public final class ListConcat {
    private ListConcat() {
    }

    public static ArrayList plus(Collection first, Collection second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }
}
