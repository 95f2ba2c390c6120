package app.ui;

/** Something held that is given back once by release(). */
public interface Releasable {
    void release();
}
