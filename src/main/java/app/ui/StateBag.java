package app.ui;

import java.util.HashMap;
import java.util.Map;

/** The values a UI node shares with the nodes below it. */
public class StateBag {
    public final Map<Object, Object> values = new HashMap<>();
}
