package app.ui;

import android.graphics.Path;

/** Content that gives a path. */
public interface PathContent extends Content {
    Path getPath();
}
