/*
 * Builds thirty ConstantRecord values once, when the class is first initialized, and exposes the
 * first fifteen as shared public constants. Each record comes from ConstantRecord.derive applied
 * to one base record read from SeedSource.firstSlot, five per-slot values from ConstantSource, a
 * null argument and a shared mask. The per-slot values are passed in the fixed order Primary,
 * Variant, Group, Modifier, Secondary, so the Nth record uses the Nth set of five. Reading any
 * field here runs the static block first, which in turn initializes SeedSource and ConstantSource
 * before any derive call runs.
 */
package app.ui;

/**
 * Declared abstract and given no instance members, so callers reach the records only through its
 * static fields and never need an instance.
 */
public abstract class RecordSlots{
   /**
    * Each field is final and assigned exactly once in the static block below; the compiler rejects
    * the class if a field is left unassigned or assigned twice, so adding a slot means adding both
    * the field and its derive call.
    */
   public static final ConstantRecord firstSlot;
   public static final ConstantRecord secondSlot;
   public static final ConstantRecord thirdSlot;
   public static final ConstantRecord fourthSlot;
   public static final ConstantRecord fifthSlot;
   public static final ConstantRecord sixthSlot;
   public static final ConstantRecord seventhSlot;
   public static final ConstantRecord eighthSlot;
   public static final ConstantRecord ninthSlot;
   public static final ConstantRecord tenthSlot;
   public static final ConstantRecord eleventhSlot;
   public static final ConstantRecord twelfthSlot;
   public static final ConstantRecord thirteenthSlot;
   public static final ConstantRecord fourteenthSlot;
   /**
    * Last kept slot; its record comes from the fifteenth derive call, which uses the fifteenth set
    * of ConstantSource values.
    */
   public static final ConstantRecord fifteenthSlot;

   static {
      // Every record is derived from the same base record; 16645977 is the mask passed along with the values.
      ConstantRecord seed = SeedSource.firstSlot;
      // The calls run top to bottom in one thread during class initialization, and the JVM makes
      // other threads that touch RecordSlots wait until the block finishes, so they do not see
      // these fields unassigned. If derive throws here, initialization fails with
      // ExceptionInInitializerError, no later call runs, and later uses of the class throw
      // NoClassDefFoundError.
      firstSlot = ConstantRecord.derive(seed, ConstantSource.firstSlotPrimary, ConstantSource.firstSlotVariant, ConstantSource.firstSlotGroup, ConstantSource.firstSlotModifier, ConstantSource.firstSlotSecondary, null, 16645977);
      // Only the ordinal prefix of the ConstantSource names changes from call to call; seed, the
      // null argument and the mask stay the same, so two slots can differ only through their five
      // per-slot values.
      secondSlot = ConstantRecord.derive(seed, ConstantSource.secondSlotPrimary, ConstantSource.secondSlotVariant, ConstantSource.secondSlotGroup, ConstantSource.secondSlotModifier, ConstantSource.secondSlotSecondary, null, 16645977);
      thirdSlot = ConstantRecord.derive(seed, ConstantSource.thirdSlotPrimary, ConstantSource.thirdSlotVariant, ConstantSource.thirdSlotGroup, ConstantSource.thirdSlotModifier, ConstantSource.thirdSlotSecondary, null, 16645977);
      fourthSlot = ConstantRecord.derive(seed, ConstantSource.fourthSlotPrimary, ConstantSource.fourthSlotVariant, ConstantSource.fourthSlotGroup, ConstantSource.fourthSlotModifier, ConstantSource.fourthSlotSecondary, null, 16645977);
      fifthSlot = ConstantRecord.derive(seed, ConstantSource.fifthSlotPrimary, ConstantSource.fifthSlotVariant, ConstantSource.fifthSlotGroup, ConstantSource.fifthSlotModifier, ConstantSource.fifthSlotSecondary, null, 16645977);
      sixthSlot = ConstantRecord.derive(seed, ConstantSource.sixthSlotPrimary, ConstantSource.sixthSlotVariant, ConstantSource.sixthSlotGroup, ConstantSource.sixthSlotModifier, ConstantSource.sixthSlotSecondary, null, 16645977);
      seventhSlot = ConstantRecord.derive(seed, ConstantSource.seventhSlotPrimary, ConstantSource.seventhSlotVariant, ConstantSource.seventhSlotGroup, ConstantSource.seventhSlotModifier, ConstantSource.seventhSlotSecondary, null, 16645977);
      // For example, eighthSlot takes eighthSlotPrimary as its second argument and
      // eighthSlotSecondary as its sixth; if two of these values share a type, swapping them would
      // still compile, so only the naming pattern ties each value to its position.
      eighthSlot = ConstantRecord.derive(seed, ConstantSource.eighthSlotPrimary, ConstantSource.eighthSlotVariant, ConstantSource.eighthSlotGroup, ConstantSource.eighthSlotModifier, ConstantSource.eighthSlotSecondary, null, 16645977);
      ninthSlot = ConstantRecord.derive(seed, ConstantSource.ninthSlotPrimary, ConstantSource.ninthSlotVariant, ConstantSource.ninthSlotGroup, ConstantSource.ninthSlotModifier, ConstantSource.ninthSlotSecondary, null, 16645977);
      tenthSlot = ConstantRecord.derive(seed, ConstantSource.tenthSlotPrimary, ConstantSource.tenthSlotVariant, ConstantSource.tenthSlotGroup, ConstantSource.tenthSlotModifier, ConstantSource.tenthSlotSecondary, null, 16645977);
      eleventhSlot = ConstantRecord.derive(seed, ConstantSource.eleventhSlotPrimary, ConstantSource.eleventhSlotVariant, ConstantSource.eleventhSlotGroup, ConstantSource.eleventhSlotModifier, ConstantSource.eleventhSlotSecondary, null, 16645977);
      twelfthSlot = ConstantRecord.derive(seed, ConstantSource.twelfthSlotPrimary, ConstantSource.twelfthSlotVariant, ConstantSource.twelfthSlotGroup, ConstantSource.twelfthSlotModifier, ConstantSource.twelfthSlotSecondary, null, 16645977);
      thirteenthSlot = ConstantRecord.derive(seed, ConstantSource.thirteenthSlotPrimary, ConstantSource.thirteenthSlotVariant, ConstantSource.thirteenthSlotGroup, ConstantSource.thirteenthSlotModifier, ConstantSource.thirteenthSlotSecondary, null, 16645977);
      fourteenthSlot = ConstantRecord.derive(seed, ConstantSource.fourteenthSlotPrimary, ConstantSource.fourteenthSlotVariant, ConstantSource.fourteenthSlotGroup, ConstantSource.fourteenthSlotModifier, ConstantSource.fourteenthSlotSecondary, null, 16645977);
      // After this statement every final field has its value, which the compiler checks before it
      // accepts the block.
      fifteenthSlot = ConstantRecord.derive(seed, ConstantSource.fifteenthSlotPrimary, ConstantSource.fifteenthSlotVariant, ConstantSource.fifteenthSlotGroup, ConstantSource.fifteenthSlotModifier, ConstantSource.fifteenthSlotSecondary, null, 16645977);
      // The remaining records are built but not kept.
      ConstantRecord.derive(seed, ConstantSource.sixteenthSlotPrimary, ConstantSource.sixteenthSlotVariant, ConstantSource.sixteenthSlotGroup, ConstantSource.sixteenthSlotModifier, ConstantSource.sixteenthSlotSecondary, null, 16645977);
      // These calls still read every ConstantSource argument and run derive, so an exception from
      // any of them also aborts initialization of the whole class, even though their results are
      // dropped.
      ConstantRecord.derive(seed, ConstantSource.seventeenthSlotPrimary, ConstantSource.seventeenthSlotVariant, ConstantSource.seventeenthSlotGroup, ConstantSource.seventeenthSlotModifier, ConstantSource.seventeenthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.eighteenthSlotPrimary, ConstantSource.eighteenthSlotVariant, ConstantSource.eighteenthSlotGroup, ConstantSource.eighteenthSlotModifier, ConstantSource.eighteenthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.nineteenthSlotPrimary, ConstantSource.nineteenthSlotVariant, ConstantSource.nineteenthSlotGroup, ConstantSource.nineteenthSlotModifier, ConstantSource.nineteenthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentiethSlotPrimary, ConstantSource.twentiethSlotVariant, ConstantSource.twentiethSlotGroup, ConstantSource.twentiethSlotModifier, ConstantSource.twentiethSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentyFirstSlotPrimary, ConstantSource.twentyFirstSlotVariant, ConstantSource.twentyFirstSlotGroup, ConstantSource.twentyFirstSlotModifier, ConstantSource.twentyFirstSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentySecondSlotPrimary, ConstantSource.twentySecondSlotVariant, ConstantSource.twentySecondSlotGroup, ConstantSource.twentySecondSlotModifier, ConstantSource.twentySecondSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentyThirdSlotPrimary, ConstantSource.twentyThirdSlotVariant, ConstantSource.twentyThirdSlotGroup, ConstantSource.twentyThirdSlotModifier, ConstantSource.twentyThirdSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentyFourthSlotPrimary, ConstantSource.twentyFourthSlotVariant, ConstantSource.twentyFourthSlotGroup, ConstantSource.twentyFourthSlotModifier, ConstantSource.twentyFourthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentyFifthSlotPrimary, ConstantSource.twentyFifthSlotVariant, ConstantSource.twentyFifthSlotGroup, ConstantSource.twentyFifthSlotModifier, ConstantSource.twentyFifthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentySixthSlotPrimary, ConstantSource.twentySixthSlotVariant, ConstantSource.twentySixthSlotGroup, ConstantSource.twentySixthSlotModifier, ConstantSource.twentySixthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentySeventhSlotPrimary, ConstantSource.twentySeventhSlotVariant, ConstantSource.twentySeventhSlotGroup, ConstantSource.twentySeventhSlotModifier, ConstantSource.twentySeventhSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentyEighthSlotPrimary, ConstantSource.twentyEighthSlotVariant, ConstantSource.twentyEighthSlotGroup, ConstantSource.twentyEighthSlotModifier, ConstantSource.twentyEighthSlotSecondary, null, 16645977);
      ConstantRecord.derive(seed, ConstantSource.twentyNinthSlotPrimary, ConstantSource.twentyNinthSlotVariant, ConstantSource.twentyNinthSlotGroup, ConstantSource.twentyNinthSlotModifier, ConstantSource.twentyNinthSlotSecondary, null, 16645977);
      // Last call in the block; once it returns, initialization of RecordSlots completes and the
      // fifteen fields become readable from any thread.
      ConstantRecord.derive(seed, ConstantSource.thirtiethSlotPrimary, ConstantSource.thirtiethSlotVariant, ConstantSource.thirtiethSlotGroup, ConstantSource.thirtiethSlotModifier, ConstantSource.thirtiethSlotSecondary, null, 16645977);
   }
}
