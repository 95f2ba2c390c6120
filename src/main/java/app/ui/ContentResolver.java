package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Finds contents by key path. */
public final class ContentResolver {
    private ContentResolver() {
    }

    /** Adds the content when the key path ends at this depth with its name or "*". */
    public static void resolve(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, Content content) {
        List<String> keys = keyPath.keys;
        if (depth == keys.size() - 1 && (keys.get(depth).equals("*") || keys.get(depth).equals(content.getName()))) {
            accumulator.add(content);
        }
    }
}
