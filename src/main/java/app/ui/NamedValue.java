/*
 * Stores a single string, set once at construction, on a NamedBase.
 */
package app.ui;

public final class NamedValue extends NamedBase {
  public final String value;

  public NamedValue(String value) {
    this.value = value;
  }
}
