package app.ui;

import android.graphics.Path;

import java.util.List;

/** The keyframed paths of a shape. */
public final class ShapeKeyframes {
    public final List<Path> value;

    public ShapeKeyframes(List<Path> value) {
        this.value = value;
    }
}
