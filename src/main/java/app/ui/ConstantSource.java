/*
 * Holds thirty rows of five public static slots, one row per slot position, that serve as the
 * per-slot arguments for deriving records. Every field starts as null, since no initializer here
 * sets one. Passed to ConstantRecord.derive, a null keeps the seed's value for that part. So until
 * some code assigns a field, each derived record matches its seed in those five parts.
 */
package app.ui;

/**
 * The five values that each of RecordSlots' records is derived with, by slot. Their values are not
 * known here, so they are unset and each record keeps the seed's values.
 */
public final class ConstantSource {
    /**
     * Each row lists its five slots in the same order as derive's parameters (primary, variant,
     * group, modifier, secondary), so a row maps onto them position by position. The extra value
     * is not kept here and comes from the caller.
     */
    public static Object firstSlotPrimary, firstSlotVariant, firstSlotGroup, firstSlotModifier, firstSlotSecondary;
    public static Object secondSlotPrimary, secondSlotVariant, secondSlotGroup, secondSlotModifier, secondSlotSecondary;
    public static Object thirdSlotPrimary, thirdSlotVariant, thirdSlotGroup, thirdSlotModifier, thirdSlotSecondary;
    public static Object fourthSlotPrimary, fourthSlotVariant, fourthSlotGroup, fourthSlotModifier, fourthSlotSecondary;
    /**
     * The fields are not final, so any code may assign one. A non-null value set before a record
     * is derived replaces the seed's value in that one slot and part; for example, setting only
     * fourthSlotGroup changes only the group of the fourth record.
     */
    public static Object fifthSlotPrimary, fifthSlotVariant, fifthSlotGroup, fifthSlotModifier, fifthSlotSecondary;
    public static Object sixthSlotPrimary, sixthSlotVariant, sixthSlotGroup, sixthSlotModifier, sixthSlotSecondary;
    public static Object seventhSlotPrimary, seventhSlotVariant, seventhSlotGroup, seventhSlotModifier, seventhSlotSecondary;
    public static Object eighthSlotPrimary, eighthSlotVariant, eighthSlotGroup, eighthSlotModifier, eighthSlotSecondary;
    public static Object ninthSlotPrimary, ninthSlotVariant, ninthSlotGroup, ninthSlotModifier, ninthSlotSecondary;
    public static Object tenthSlotPrimary, tenthSlotVariant, tenthSlotGroup, tenthSlotModifier, tenthSlotSecondary;
    public static Object eleventhSlotPrimary, eleventhSlotVariant, eleventhSlotGroup, eleventhSlotModifier, eleventhSlotSecondary;
    public static Object twelfthSlotPrimary, twelfthSlotVariant, twelfthSlotGroup, twelfthSlotModifier, twelfthSlotSecondary;
    public static Object thirteenthSlotPrimary, thirteenthSlotVariant, thirteenthSlotGroup, thirteenthSlotModifier, thirteenthSlotSecondary;
    public static Object fourteenthSlotPrimary, fourteenthSlotVariant, fourteenthSlotGroup, fourteenthSlotModifier, fourteenthSlotSecondary;
    public static Object fifteenthSlotPrimary, fifteenthSlotVariant, fifteenthSlotGroup, fifteenthSlotModifier, fifteenthSlotSecondary;
    public static Object sixteenthSlotPrimary, sixteenthSlotVariant, sixteenthSlotGroup, sixteenthSlotModifier, sixteenthSlotSecondary;
    /**
     * A slot left null and a slot set to the same value the seed already holds give equal results,
     * because derive falls back to the seed on null.
     */
    public static Object seventeenthSlotPrimary, seventeenthSlotVariant, seventeenthSlotGroup, seventeenthSlotModifier, seventeenthSlotSecondary;
    public static Object eighteenthSlotPrimary, eighteenthSlotVariant, eighteenthSlotGroup, eighteenthSlotModifier, eighteenthSlotSecondary;
    public static Object nineteenthSlotPrimary, nineteenthSlotVariant, nineteenthSlotGroup, nineteenthSlotModifier, nineteenthSlotSecondary;
    public static Object twentiethSlotPrimary, twentiethSlotVariant, twentiethSlotGroup, twentiethSlotModifier, twentiethSlotSecondary;
    public static Object twentyFirstSlotPrimary, twentyFirstSlotVariant, twentyFirstSlotGroup, twentyFirstSlotModifier, twentyFirstSlotSecondary;
    public static Object twentySecondSlotPrimary, twentySecondSlotVariant, twentySecondSlotGroup, twentySecondSlotModifier, twentySecondSlotSecondary;
    public static Object twentyThirdSlotPrimary, twentyThirdSlotVariant, twentyThirdSlotGroup, twentyThirdSlotModifier, twentyThirdSlotSecondary;
    public static Object twentyFourthSlotPrimary, twentyFourthSlotVariant, twentyFourthSlotGroup, twentyFourthSlotModifier, twentyFourthSlotSecondary;
    public static Object twentyFifthSlotPrimary, twentyFifthSlotVariant, twentyFifthSlotGroup, twentyFifthSlotModifier, twentyFifthSlotSecondary;
    public static Object twentySixthSlotPrimary, twentySixthSlotVariant, twentySixthSlotGroup, twentySixthSlotModifier, twentySixthSlotSecondary;
    public static Object twentySeventhSlotPrimary, twentySeventhSlotVariant, twentySeventhSlotGroup, twentySeventhSlotModifier, twentySeventhSlotSecondary;
    public static Object twentyEighthSlotPrimary, twentyEighthSlotVariant, twentyEighthSlotGroup, twentyEighthSlotModifier, twentyEighthSlotSecondary;
    public static Object twentyNinthSlotPrimary, twentyNinthSlotVariant, twentyNinthSlotGroup, twentyNinthSlotModifier, twentyNinthSlotSecondary;
    /**
     * The thirtieth and last row; no position beyond thirty has fields here.
     */
    public static Object thirtiethSlotPrimary, thirtiethSlotVariant, thirtiethSlotGroup, thirtiethSlotModifier, thirtiethSlotSecondary;

    /**
     * Private and empty, so the class cannot be instantiated; every member is static and is
     * reached through the class name.
     */
    private ConstantSource() {
    }
}
