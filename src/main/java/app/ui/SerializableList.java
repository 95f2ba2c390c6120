package app.ui;

import java.util.ArrayList;
import java.util.List;

/** A list that SerializableListSerializer writes as a plain list of its elements. */
public final class SerializableList extends ArrayList<Object> {
    public SerializableList(List<Object> elements) {
        super(elements);
    }
}
