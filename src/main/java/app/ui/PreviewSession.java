package app.ui;

/** A preview's resources, given back by release. */
public final class PreviewSession implements Releasable {
    public int releaseCount;

    @Override
    public void release() {
        releaseCount++;
    }
}
