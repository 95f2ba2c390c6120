package app.ui;

/** An animation's shape model: its name, whether it is hidden, and its keyframed path. */
public final class ShapeModel {
    public final String name;
    public final boolean hidden;
    public final ShapeKeyframes content;

    public ShapeModel(String name, boolean hidden, ShapeKeyframes content) {
        this.name = name;
        this.hidden = hidden;
        this.content = content;
    }
}
