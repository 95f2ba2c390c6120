package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim of the shapes drawn before it: keeps the part of each path from start to end (fractions of
 * its length). Mode 1 trims the shapes together.
 */
public final class MergeContent implements Content {
    public final String name;
    public final int mode;
    public final float start;
    public final float end;
    public final ArrayList<ContentGroup> listeners = new ArrayList<>();

    public MergeContent(String name, int mode, float start, float end) {
        this.name = name;
        this.mode = mode;
        this.start = start;
        this.end = end;
    }

    public void attach(ContentGroup listener) {
        listeners.add(listener);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List oldContents, List newContents) {
    }
}
