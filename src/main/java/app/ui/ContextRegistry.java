package app.ui;

import java.util.ArrayList;

/** The animated values of one layer, kept so that they follow the layer. */
public final class ContextRegistry {
    public final ArrayList<PathSourceNode> nodes = new ArrayList<>();

    public void register(PathSourceNode node) {
        nodes.add(node);
    }
}
