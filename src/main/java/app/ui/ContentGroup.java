package app.ui;

/** Content told when a value it is built from changes. */
public interface ContentGroup {
    void invalidate();
}
