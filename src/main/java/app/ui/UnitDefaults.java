/*
 * Eight separate UnitValue instances are created once, when the class loads. UnitValue declares no
 * equals, so each instance compares unequal to the others. The private constructor keeps the class
 * from being instantiated.
 */
package app.ui;

/** The shared unit instances that UnitConstants repeats. */
public final class UnitDefaults {
    public static final UnitValue UNIT_1 = new UnitValue();
    public static final UnitValue UNIT_2 = new UnitValue();
    public static final UnitValue UNIT_3 = new UnitValue();
    public static final UnitValue UNIT_4 = new UnitValue();
    public static final UnitValue UNIT_5 = new UnitValue();
    public static final UnitValue UNIT_6 = new UnitValue();
    public static final UnitValue UNIT_7 = new UnitValue();
    public static final UnitValue UNIT_8 = new UnitValue();

    private UnitDefaults() {
    }
}
