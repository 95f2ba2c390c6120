package app.ui;

/** A key seen with two values; builds the error reported for such a duplicate. */
public final class DuplicateKeyEntry {
  public final Object key;
  public final Object firstValue;
  public final Object secondValue;

  /**
   * Returns the exception rather than throwing it. String.valueOf prints null as "null"; key k
   * with values 1 and 2 gives "k=1 and k=2".
   */
  public final IllegalArgumentException buildDuplicateKeyException() {
    return new IllegalArgumentException(
        "Multiple entries with same key: "
        + String.valueOf(key)
        + "="
        + String.valueOf(firstValue)
        + " and "
        + String.valueOf(key)
        + "="
        + String.valueOf(secondValue));
  }

  public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
    super();
    this.key = key;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
