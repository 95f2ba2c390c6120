package app.ui;

/** Where an ItemLoader delivers what it loaded, and when. */
public final class LoadTarget {
    public Object[] items;
    public long timestamp;
}
