package app.ui;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape's animated path: its keyframe paths, the contents told when it changes, and an override
 * (head) that replaces the keyframes while it is set.
 */
public final class PathSourceNode {
    public final List<Path> keyframes;
    public final ArrayList<ContentGroup> listeners = new ArrayList<>();
    public ChangeEvent head;
    /** The shape modifiers of the content that owns this path. */
    public List pending;

    public PathSourceNode(List<Path> keyframes) {
        this.keyframes = keyframes;
    }

    public void addListener(ContentGroup listener) {
        listeners.add(listener);
    }

    /** Replaces the override (null drops it) and tells the listeners. */
    public void remove(ChangeEvent event) {
        head = event;
        for (ContentGroup listener : listeners) {
            listener.invalidate();
        }
    }

    /** The override's path while one is set, else the first keyframe; null when there is none. */
    public Object createPath() {
        if (head != null) {
            return head.value;
        }
        return keyframes.isEmpty() ? null : keyframes.get(0);
    }
}
