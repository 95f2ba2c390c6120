/*
 * Re-exports eight UnitValue defaults from UnitDefaults as constants under one class name. A
 * static check runs once, when the class is initialised.
 */
package app.ui;

public abstract class UnitConstants {
    public static final UnitValue UNIT_1 = UnitDefaults.UNIT_1;
    public static final UnitValue UNIT_2 = UnitDefaults.UNIT_2;
    public static final UnitValue UNIT_3 = UnitDefaults.UNIT_3;
    public static final UnitValue UNIT_4 = UnitDefaults.UNIT_4;
    public static final UnitValue UNIT_5 = UnitDefaults.UNIT_5;
    public static final UnitValue UNIT_6 = UnitDefaults.UNIT_6;
    public static final UnitValue UNIT_7 = UnitDefaults.UNIT_7;
    public static final UnitValue UNIT_8 = UnitDefaults.UNIT_8;

    static {
        // Checks that the fixed percent value 100 lies within [0, 100] and calls Checks.require
        // with the message if it does not.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Checks.require("The percent should be in the range of [0, 100]");
        }
    }
}
