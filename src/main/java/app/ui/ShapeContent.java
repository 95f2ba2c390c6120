package app.ui;

import java.util.List;

/** Content that modifies the shapes drawn with it, driven by its own animated path. */
public final class ShapeContent implements Content {
    public final String name;
    public final PathSourceNode source;

    public ShapeContent(String name, PathSourceNode source) {
        this.name = name;
        this.source = source;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List oldContents, List newContents) {
    }
}
