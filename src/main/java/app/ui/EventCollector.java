package app.ui;

import java.util.ArrayList;
import java.util.List;

/** The directives of a format builder, in the order they were given. */
public final class EventCollector {
    public final List<Object> directives = new ArrayList<>();

    /** The argument (1 for every builder) is not read. */
    public EventCollector(int kind) {
    }

    public void handle(Object directive) {
        directives.add(directive);
    }

    /** The directives, space-separated. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Object directive : directives) {
            text.append(text.length() == 0 ? "" : " ").append(directive);
        }
        return text.toString();
    }
}
