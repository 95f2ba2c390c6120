package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Owns leased nodes; a node released here is dropped from its nodes. */
public class LeaseHost {
    public final Object lock = new Object();
    public final List<LeaseNode> nodes = new ArrayList<>();

    public void releaseNode(LeaseNode node) {
        nodes.remove(node);
    }
}
