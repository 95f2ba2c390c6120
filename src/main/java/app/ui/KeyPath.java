package app.ui;

import java.util.Arrays;
import java.util.List;

/** A path of content names that finds contents in an animation; "*" matches any name. */
public final class KeyPath {
    public final List<String> keys;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }
}
