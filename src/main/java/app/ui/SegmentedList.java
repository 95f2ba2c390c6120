package app.ui;

/**
 * The slots of the wallpaper grid, in a head segment and, when it has one, a tail segment that
 * follows it.
 */
public final class SegmentedList {
    public final Object[] head;
    public final int headSize;
    public final Object[] tail;
    public final int tailStart;
    public final int tailEnd;
    public final int size;

    public SegmentedList(Object[] head, int headSize, Object[] tail, int tailStart, int tailEnd, int size) {
        this.head = head;
        this.headSize = headSize;
        this.tail = tail;
        this.tailStart = tailStart;
        this.tailEnd = tailEnd;
        this.size = size;
    }

    /** The index in array of the first element equal to value between from and to (exclusive), or -1. */
    public int indexIn(Object value, Object[] array, int from, int to, int unused) {
        for (int i = from; i < to; i++) {
            if (value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
