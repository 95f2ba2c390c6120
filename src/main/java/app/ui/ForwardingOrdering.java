/*
 * Wraps an Ordering in two ways. Comparison queries go to the wrapped instance unchanged, and
 * every mutation call (set, setNull, reverse, shift, swap) goes to a ReversedOrdering. Both paths
 * share the same original.
 */
package app.ui;

/**
 * Forwards comparisons to a wrapped ordering and change notifications to a {@link ReversedOrdering}
 * built around it.
 */
public final class ForwardingOrdering extends Ordering {

  @Override 
  public final int compare(Object o1, Object o2) {
    return original.compare(o1, o2);
  }

  @Override
  public final Object min(Object o1, Object o2) {
    return original.min(o1, o2);
  }

  @Override
  public final boolean isEqual(Object o1, Object o2) {
    return original.isEqual(o1, o2);
  }

  @Override
  public final boolean isOrdered(Object o1, Object o2) {
    return original.isOrdered(o1, o2);
  }

  /**
   * Clearing a slot is expressed as set with a null value. Changes to set therefore also affect
   * this path.
   */
  @Override
  public final void setNull(int onLeft, int offRight) {
    reversed.set(onLeft, null, offRight);
  }

  @Override
  public final void reverse(int onLeft, int offRight) {
    reversed.reverse(onLeft, offRight);
  }

  @Override
  public final void shift(int onLeft, int offRight) {
    reversed.shift(onLeft, offRight);
  }

  @Override
  public final void set(int onLeft, Object s, int offRight) {
    reversed.set(onLeft, s, offRight);
  }

  @Override
  public final void swap(int onLeft, int offRight) {
    reversed.swap(onLeft, offRight);
  }

  /** The underlying ordering. */
  public final Ordering original;
  public final ReversedOrdering reversed;

  /**
   * The ReversedOrdering is created once, here, around the same original. super(0) passes a fixed
   * 0 to the base class.
   */
  public ForwardingOrdering(Ordering original) {
    super(0);
    this.original = original;
    this.reversed = new ReversedOrdering(original);
  }
}
