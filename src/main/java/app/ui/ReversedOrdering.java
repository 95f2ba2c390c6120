package app.ui;

/** Hands each change to a sorted list on to the list's Ordering as it comes. */
public final class ReversedOrdering {
    public final Ordering target;

    public ReversedOrdering(Ordering target) {
        this.target = target;
    }

    public void set(int position, Object payload, int count) {
        target.set(position, payload, count);
    }

    public void reverse(int position, int count) {
        target.reverse(position, count);
    }

    public void shift(int position, int count) {
        target.shift(position, count);
    }

    public void swap(int fromPosition, int toPosition) {
        target.swap(fromPosition, toPosition);
    }
}
