package app.ui;

import java.util.List;

/** A page of wallpapers: its id and the type of its slot in the grid. */
public final class Target {
    public final List id;
    public final TargetType type;

    public Target(List id, TargetType type) {
        this.id = id;
        this.type = type;
    }
}
