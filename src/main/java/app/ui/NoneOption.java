/*
 * An Option with a fixed value, the name "none" and the label "NONE". Every NoneOption is equal to
 * every other, whatever ordinal it was built with.
 */
package app.ui;

public final class NoneOption extends Option {
  @Override
  public final long getValue() {
    return 412316860416L;
  }

  @Override
  public final String getName() {
    return "none";
  }

  @Override
  public final CharSequence getLabel() {
    return "NONE";
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true ;
    if ((o instanceof NoneOption) == false) return false ;
    return true ;
  }

  /**
   * The hash comes from the constant value rather than the ordinal, which keeps it consistent with
   * equals ignoring the ordinal.
   */
  @Override
  public final int hashCode() {
    return Long.hashCode(getValue());
  }

  public NoneOption(int ord) {
    super(ord);
  }
}
