package app.ui;

import java.util.List;

/** A piece of an animation's content: named, and told of the contents drawn before and after it. */
public interface Content {
    String getName();

    void setContents(List oldContents, List newContents);
}
