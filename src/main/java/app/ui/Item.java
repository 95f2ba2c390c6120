package app.ui;

/** A child of a node source; a leaf has no children of its own. */
public interface Item {
    boolean isLeaf();
}
