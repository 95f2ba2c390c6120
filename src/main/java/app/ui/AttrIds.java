/*
 * Holds a fixed table of integer attribute resource ids in one shared array.
 */
package app.ui;

public abstract class AttrIds {
    public static final int[] attrIds = new int[]{16843071, 16843072, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968989, 2130968990, 2130968992, 2130968993, 2130968995};
}
