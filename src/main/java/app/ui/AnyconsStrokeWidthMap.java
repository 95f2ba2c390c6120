/*
 * Builds a lookup table, once when the class loads, that turns each AnyconsStrokeWidth constant
 * into a small case number. Callers index the public array by a constant's ordinal.
 */
package app.ui;

import bitpit.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;

/** Maps {@link AnyconsStrokeWidth} constants to switch case indices. */
public abstract class AnyconsStrokeWidthMap {
  public static final int[] $SwitchMap$bitpit$launcher$icon$icon_pack$anycons$AnyconsStrokeWidth;

  static {
    // The table is sized from the enum's current constants. Any constant not assigned below, such
    // as one missing from this list, keeps the default 0.
    int[] map = new int[AnyconsStrokeWidth.values().length];
    try {
      // If a named constant is absent at run time, the NoSuchFieldError is swallowed and that
      // entry is skipped. The remaining entries are still filled.
      map[AnyconsStrokeWidth.W10.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[AnyconsStrokeWidth.W11.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[AnyconsStrokeWidth.W12.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[AnyconsStrokeWidth.W13.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[AnyconsStrokeWidth.W15.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      map[AnyconsStrokeWidth.W16.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      map[AnyconsStrokeWidth.W17.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$bitpit$launcher$icon$icon_pack$anycons$AnyconsStrokeWidth = map;
  }
}
