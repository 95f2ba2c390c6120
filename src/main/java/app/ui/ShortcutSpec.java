/*
 * Holds a label with a width and a height, all fixed at construction, and has no behaviour.
 */
package app.ui;

public final class ShortcutSpec {
  public final String label;
  public final int width;
  public final int height;

  public ShortcutSpec(String label, int width, int height) {
    super();
    this.label = label;
    this.width = width;
    this.height = height;
  }
}
