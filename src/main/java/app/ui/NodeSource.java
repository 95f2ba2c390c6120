package app.ui;

import java.util.List;

/** A source of child nodes. */
public interface NodeSource {
    List getChildren();

    boolean isEmptyOrSingleLeaf();
}
