/*
 * Bundles many unrelated one-argument operations behind Kotlin's Function1 and picks one by the
 * selector fixed at construction. The operations are: converting float and int pairs to and from
 * packed longs, copying four-float values, registering provider definitions in a module,
 * configuring weather and wellbeing dialogs, reading JSON, lowering strings, a power formula,
 * reading or clearing the Widget table, and logging a widget's restore flags. Each call casts its
 * argument to the type its branch expects, so an argument of the wrong type fails with
 * ClassCastException before any work is done. Branches that only cause side effects return
 * Unit.INSTANCE, and branches that produce data return it directly.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;

import bitpit.launcher.R;
import bitpit.launcher.theming.wallpaper.ProviderM;
import bitpit.launcher.theming.wallpaper.management.ProviderH;
import bitpit.launcher.theming.wallpaper.management.ProviderI;
import bitpit.launcher.theming.wallpaper.management.ProviderL;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Both type parameters are Object, so the compiler checks no argument or result type; the casts at
 * the top of each branch are the only check that caller and selector agree.
 */
public final class SelectorFunction implements Function1<Object, Object> {
    /**
     * Chosen once per instance and never changed, so a single instance always runs the same branch
     * for every call.
     */
    public final int selector;

    /**
     * No range check is made here; an out-of-range value only shows its effect when invoke runs.
     */
    public SelectorFunction(int selector) {
        this.selector = selector;
    }

    /**
     * The receiver is not read or stored; an instance built this way always runs the Widget table
     * read of selector 25.
     */
    public SelectorFunction(ConfigSource receiver) {
        this.selector = 25;
    }

    /**
     * Selectors 0 to 28 are handled by the switch. Any other selector treats value as a Runnable, runs
     * it and returns the shared unit result.
     */
    @Override
    public final Object invoke(Object value) {
        int index = selector;
        switch (index) {
            case 0: {
                PackedFloatsA packedFloats = (PackedFloatsA) value;
                // The high 32 bits hold x's raw float bits and the low 32 bits hold y's, the same
                // layout that selector 1 writes, so selectors 0 and 1 invert each other.
                float x = Float.intBitsToFloat((int) (packedFloats.getValue() >> 32));
                // The mask keeps only the low word before the int cast, so the bits of y are taken
                // without any of x's bits.
                float y = Float.intBitsToFloat((int) (packedFloats.getValue() & 4294967295L));
                return new FloatPair(x, y);
            }
            case 1: {
                FloatPair pair = (FloatPair) value;
                // Example: x = 1.0f (0x3F800000) and y = -1.0f (0xBF800000) pack to
                // 0x3F800000BF800000; without the mask, y's sign bit would extend through the high
                // word and overwrite x.
                long packed = (long) Float.floatToRawIntBits(pair.getX()) << 32 | (Float.floatToRawIntBits(pair.getY()) & 4294967295L);
                return new PackedFloatsA(packed);
            }
            case 2: {
                // Same bit layout as selector 0, only read from a PackedFloatsB; selector 3 writes
                // it back.
                PackedFloatsB packedFloats = (PackedFloatsB) value;
                float x = Float.intBitsToFloat((int) (packedFloats.getValue() >> 32));
                float y = Float.intBitsToFloat((int) (packedFloats.getValue() & 4294967295L));
                return new FloatPair(x, y);
            }
            case 3: {
                FloatPair pair = (FloatPair) value;
                long packed = (long) Float.floatToRawIntBits(pair.getX()) << 32 | (Float.floatToRawIntBits(pair.getY()) & 4294967295L);
                return new PackedFloatsB(packed);
            }
            case 4: {
                // Same bit layout again, for PackedFloatsC, paired with selector 5.
                PackedFloatsC packedFloats = (PackedFloatsC) value;
                float x = Float.intBitsToFloat((int) (packedFloats.getValue() >> 32));
                float y = Float.intBitsToFloat((int) (packedFloats.getValue() & 4294967295L));
                return new FloatPair(x, y);
            }
            case 5: {
                FloatPair pair = (FloatPair) value;
                long packed = (long) Float.floatToRawIntBits(pair.getX()) << 32 | (Float.floatToRawIntBits(pair.getY()) & 4294967295L);
                return new PackedFloatsC(packed);
            }
            case 6: {
                long packed = ((PackedIntsA) value).getValue();
                // The high and low words are read as signed ints and then widened to float, so a
                // word of 0xFFFFFFFF comes back as -1.0f.
                return new FloatPair((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 7: {
                FloatPair pair = (FloatPair) value;
                // Math.round rounds half up, then the masked y goes into the low word. Example:
                // (2.6, -1.4) rounds to 3 and -1, packing to 0x00000003FFFFFFFF, which selector 6
                // reads back as (3.0, -1.0).
                long packed = (long) Math.round(pair.getX()) << 32 | (Math.round(pair.getY()) & 4294967295L);
                return new PackedIntsA(packed);
            }
            case 8: {
                long packed = ((PackedIntsB) value).getValue();
                return new FloatPair((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 9: {
                FloatPair pair = (FloatPair) value;
                // Math.round rounds half up, so 2.5 becomes 3 but -2.5 becomes -2 before the clamp
                // turns it into 0.
                int roundedX = Math.round(pair.getX());
                // Negative coordinates are clamped to 0 before packing. y is then never negative,
                // so widening it to long cannot sign-extend into the x word.
                int x = roundedX < 0 ? 0 : roundedX;
                int roundedY = Math.round(pair.getY());
                int y = roundedY < 0 ? 0 : roundedY;
                // Example: (-3.2, 4.5) rounds to -3 and 5, clamps to 0 and 5, and packs to
                // 0x0000000000000005; selector 8 reads that back as (0.0, 5.0).
                return new PackedIntsB((long) x << 32 | (long) y);
            }
            case 10: {
                FloatQuad quad = (FloatQuad) value;
                // Copies the four components one by one in the same order; selector 11 does the
                // reverse copy.
                return new FloatQuadB(quad.getX(), quad.getY(), quad.getZ(), quad.getW());
            }
            case 11: {
                FloatQuadB quad = (FloatQuadB) value;
                return new FloatQuad(quad.getX(), quad.getY(), quad.getZ(), quad.getW());
            }
            case 12: {
                // Returns the wrapped value as it is, with no further cast, so its type depends on
                // what the BoxedValue holds.
                return ((BoxedValue) value).getValue();
            }
            case 13: {
                KeyframeBuilder timeline = (KeyframeBuilder) value;
                // Adds two keyframes with the same arguments except the middle one, in this order.
                timeline.addKeyframe(0.1f, 5, 0);
                timeline.addKeyframe(0.1f, 6, 0);
                return Unit.INSTANCE;
            }
            case 14: {
                // Registers eleven definitions into the given module in order. Each one builds its
                // factory from a Definition that holds the provider class, a null second argument,
                // an ImageRef key and 1.
                TaskRegistry module = (TaskRegistry) value;
                // Each binding gets its own key. Five use ImageRef(25) to ImageRef(29) and six use
                // ImageRef(0) to ImageRef(5). Reusing a key would make two bindings share one
                // lookup.
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderA.class), null, new ImageRef(27), 1), module), null), KotlinClasses.of(ProviderB.class));
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderC.class), null, new ImageRef(28), 1), module), null), KotlinClasses.of(ProviderD.class));
                // Bindings without a secondary interface class go through DefinitionOptions.apply
                // instead of Bindings.bind.
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderE.class), null, new ImageRef(29), 1), module)), null);
                Bindings.bind(DefinitionHelper.register(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderF.class), null, new ImageRef(0), 1), module), null), KotlinClasses.of(ProviderG.class));
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderH.class), null, new ImageRef(1), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderI.class), null, new ImageRef(2), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderJ.class), null, new ImageRef(3), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderK.class), null, new ImageRef(4), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderL.class), null, new ImageRef(5), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderM.class), null, new ImageRef(25), 1), module)), null);
                DefinitionOptions.apply(new DefinitionEntry(module, DefinitionHelper.createFactory(new Definition(KotlinClasses.of(ProviderN.class), null, new ImageRef(26), 1), module)), null);
                return Unit.INSTANCE;
            }
            case 15: {
                DialogBuilder2 dialog = (DialogBuilder2) value;
                // The content tag string names this dialog's content, separately from the tag
                // field set below.
                DialogBuilder2.setContentTag(dialog, "weather_location_manual_notice");
                Context activity = dialog.context;
                dialog.setTitle(activity.getText(R.string.weather_location));
                // Only this weather dialog also sets the public tag field; the others in this
                // class set only a content tag.
                dialog.tag = "WEATHER_LOCATION";
                // The notice text and the okay button label both come from DialogTexts.buildText,
                // and that result is passed as the primary button's text.
                DialogBuilder2.setPrimaryButton(dialog, DialogTexts.buildText(activity, R.string.weather_location_notice, dialog, 6, R.string.button_okay), null, false, false, null, null, 126);
                DialogBuilder2.useDefaultCancel(dialog);
                return Unit.INSTANCE;
            }
            case 16: {
                DialogBuilder2 dialog = (DialogBuilder2) value;
                DialogBuilder2.setContentTag(dialog, "weather_enable_location");
                Context activity = dialog.context;
                // The message is built from a title resource and a message resource, with no
                // button label, unlike the text used in selector 15.
                DialogBuilder2.setMessage(dialog, DialogTexts.buildTextNoButton(activity, R.string.turn_on_location_title, dialog, R.string.turn_on_location_message), 6);
                // This is the only dialog here that gives its primary button an explicit
                // ButtonStyle instead of null.
                DialogBuilder2.setPrimaryButton(dialog, activity.getText(R.string.button_change_settings), null, false, false, null, new ButtonStyle(3, 3, null), 62);
                DialogBuilder2.useDefaultCancel(dialog);
                return Unit.INSTANCE;
            }
            case 17: {
                JsonElement element = (JsonElement) value;
                // A non-array element becomes null so that it takes the same failure path as a
                // missing array.
                JsonArray jsonArray = element instanceof JsonArray ? (JsonArray) element : null;
                if (jsonArray == null) {
                    JsonReader.fail(element, "JsonArray");
                    throw null;
                } else {
                    // Only the element at index 1 is used, and the first is ignored; because
                    // JsonArray is a List, an array with fewer than two elements makes get throw
                    // IndexOutOfBoundsException. Example: ["x", ["A", "B"]] yields the list ["A",
                    // "B"].
                    JsonElement second = jsonArray.get(1);
                    JsonArray jsonArray2 = second instanceof JsonArray ? (JsonArray) second : null;
                    if (jsonArray2 != null) {
                        // Since the inner array is a collection, this gives its exact size, and
                        // the default of 10 is not used.
                        int capacity = CollectionsKt.collectionSizeOrDefault(jsonArray2, 10);
                        ArrayList contents = new ArrayList(capacity);
                        for (JsonElement item : (List<JsonElement>) jsonArray2) {
                            // Each item must be a JSON primitive; getContent gives its text
                            // without JSON quoting, so "A" becomes A and 7 becomes "7".
                            contents.add(JsonElementKt.getJsonPrimitive(item).getContent());
                        }
                        return contents;
                    } else {
                        JsonReader.fail(second, "JsonArray");
                        throw null;
                    }
                }
            }
            case 18: {
                // Locale.ROOT keeps the result the same on every device; a Turkish default locale,
                // for example, would lower "I" to a dotless i.
                return ((String) value).toLowerCase(Locale.ROOT);
            }
            case 19: {
                double base = ((Double) value).doubleValue();
                // Example: 4.0 gives 2.5 × 8 = 20.0, and 0.0 gives 0.0; a negative base gives NaN,
                // because Math.pow returns NaN for a negative base with a non-integer exponent.
                return 2.5d * Math.pow(base, 1.5d);
            }
            case 20: {
                DialogBuilder2 dialog = (DialogBuilder2) value;
                DialogBuilder2.setContentTag(dialog, "wellbeing_usage_permission");
                DialogBuilder2.setHeaderIcon(dialog, R.drawable.ic_ip_act_shield, 2);
                Context activity = dialog.context;
                // The tracking title is passed as the format argument of the allow-title string,
                // so the title names the feature being allowed.
                dialog.setTitle(activity.getString(R.string.allow_dialog_title, activity.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_title)));
                DialogBuilder2.setMessage(dialog, activity.getText(R.string.wellbeing_initiative_v2_app_usage_tracking_description), 6);
                DialogBuilder2.setPrimaryButton(dialog, activity.getText(R.string.button_grant_permission), null, false, false, null, null, 126);
                // Unlike the other DialogBuilder2 dialogs here, this one sets an explicit negative
                // button and does not call useDefaultCancel.
                DialogBuilder2.setNegativeButton(dialog, activity.getText(R.string.button_no_thanks), false, null, 14);
                return Unit.INSTANCE;
            }
            case 21: {
                DialogBuilder3 dialog = (DialogBuilder3) value;
                Context activity = dialog.context;
                dialog.setTitle(activity.getText(R.string.digital_wellbeing_initiative), null);
                dialog.icon = R.drawable.ic_ip_act_sapling;
                dialog.showIcon = true;
                // Joining the two texts with + turns them into one plain String, so any styling
                // spans in the resource texts are lost.
                String wellbeingInitiativeThankYouText = activity.getText(R.string.wellbeing_initiative_thank_you) + " " + activity.getText(R.string.wellbeing_initiative_contribution);
                DialogBuilder3.setBody(dialog, wellbeingInitiativeThankYouText, false, 14);
                // Each section gets a fresh Object as its first argument, so no two sections share
                // that value. The first and third sections wrap their descriptions with styledText
                // and carry an OptionTag; the second passes its description as it is.
                DialogBuilder3.addSection(dialog, new Object(), activity.getText(R.string.wellbeing_initiative_v2_migration_results_title), DialogBuilder3.styledText(dialog, activity.getText(R.string.wellbeing_initiative_v2_migration_results_description), null, 6), DialogBuilder3.iconFor(R.drawable.ic_ip_act_search), new OptionTag(0), false, 976);
                DialogBuilder3.addSection(dialog, new Object(), activity.getText(R.string.wellbeing_initiative_v2_migration_plans_title), activity.getText(R.string.wellbeing_initiative_v2_migration_plans_description), DialogBuilder3.iconFor(R.drawable.ic_ip_act_clean_up), null, false, 880);
                DialogBuilder3.addSection(dialog, new Object(), activity.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_title), DialogBuilder3.styledText(dialog, activity.getText(R.string.wellbeing_initiative_v2_migration_updated_terms_description), null, 6), DialogBuilder3.iconFor(R.drawable.ic_ip_act_file), new OptionTag(1), false, 976);
                // setBody is called both before and after the three sections; this second call
                // holds the prompt that comes right before the sure and no-thanks buttons.
                DialogBuilder3.setBody(dialog, activity.getText(R.string.wellbeing_initiative_v2_migration_continue_participation_prompt), false, 14);
                DialogBuilder3.setPositive(dialog, activity.getText(R.string.button_sure), null, null, 14);
                DialogBuilder3.setNegative(dialog, activity.getText(R.string.button_no_thanks), null, 6);
                return Unit.INSTANCE;
            }
            case 22: {
                DialogBuilder2 dialog = (DialogBuilder2) value;
                DialogBuilder2.setContentTag(dialog, "wellbeing_migration_thank_you");
                Context activity = dialog.context;
                dialog.setTitle(activity.getText(R.string.thank_you));
                DialogBuilder2.setHeaderIcon(dialog, R.drawable.ic_ip_act_heart, 2);
                DialogBuilder2.setPrimaryButton(dialog, DialogTexts.buildText(activity, R.string.wellbeing_initiative_thank_you, dialog, 6, R.string.button_okay), null, false, false, null, null, 126);
                return Unit.INSTANCE;
            }
            case 23: {
                DialogBuilder2 dialog = (DialogBuilder2) value;
                DialogBuilder2.setContentTag(dialog, "wellbeing_migration_opt_out");
                Context activity = dialog.context;
                dialog.setTitle(activity.getText(R.string.are_you_sure));
                DialogBuilder2.setHeaderIcon(dialog, R.drawable.ic_ip_act_sapling, 2);
                DialogBuilder2.setPrimaryButton(dialog, DialogTexts.buildText(activity, R.string.wellbeing_initiative_v2_migration_old_version_discontinued_notice, dialog, 6, R.string.button_confirm), null, false, false, null, null, 126);
                DialogBuilder2.useDefaultCancel(dialog);
                return Unit.INSTANCE;
            }
            case 24: {
                KeyframeBuilder timeline = (KeyframeBuilder) value;
                // Adds nine keyframes with the same arguments, one after another.
                for (int step = 0; step < 9; ++step) {
                    timeline.addKeyframe(0.15f, 8, 100);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Rows come back ordered by id, so the returned list is in ascending id order.
                Cursor cursor = ((AppDatabase) value).query("SELECT * FROM Widget ORDER BY id ASC");
                try {
                    // Column indices are looked up once before the loop instead of once per row.
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    int packageNameIndex = CursorUtil.getColumnIndex(cursor, "package_name");
                    int classNameIndex = CursorUtil.getColumnIndex(cursor, "class_name");
                    int userIndex = CursorUtil.getColumnIndex(cursor, "user");
                    int timeStampIndex = CursorUtil.getColumnIndex(cursor, "time_stamp");
                    int widgetIdIndex = CursorUtil.getColumnIndex(cursor, "widget_id");
                    int labelIndex = CursorUtil.getColumnIndex(cursor, "label");
                    int normalizedLabelIndex = CursorUtil.getColumnIndex(cursor, "normalized_label");
                    int sectionLabelIndex = CursorUtil.getColumnIndex(cursor, "section_label");
                    int widthIndex = CursorUtil.getColumnIndex(cursor, "width");
                    int heightIndex = CursorUtil.getColumnIndex(cursor, "height");
                    int flagsIndex = CursorUtil.getColumnIndex(cursor, "flags");
                    int alignmentIndex = CursorUtil.getColumnIndex(cursor, "alignment");
                    List widgets = new ArrayList();
                    // The loop runs once per row; an empty table yields an empty list, not null.
                    while (cursor.moveToNext()) {
                        // The id, widget_id, width, height, flags and alignment columns are read
                        // as long and narrowed to int, which keeps only the low 32 bits; user and
                        // time_stamp stay long.
                        int id = (int) cursor.getLong(idIndex);
                        String packageName = cursor.getString(packageNameIndex);
                        String className = cursor.getString(classNameIndex);
                        long user = cursor.getLong(userIndex);
                        long timeStamp = cursor.getLong(timeStampIndex);
                        int widgetId = (int) cursor.getLong(widgetIdIndex);
                        String label = cursor.getString(labelIndex);
                        String normalizedLabel = cursor.getString(normalizedLabelIndex);
                        // The stored normalized_label text goes through
                        // WidgetAlignmentParser.fromString, and the WidgetRecord receives that
                        // parsed result in place of the raw string.
                        WidgetAlignment parsedLabel = WidgetAlignmentParser.fromString(normalizedLabel);
                        String sectionLabel = cursor.getString(sectionLabelIndex);
                        int width = (int) cursor.getLong(widthIndex);
                        int height = (int) cursor.getLong(heightIndex);
                        int flags = (int) cursor.getLong(flagsIndex);
                        WidgetRecord widget = new WidgetRecord(id, packageName, className, user, timeStamp, widgetId, label, parsedLabel, sectionLabel, width, height, flags);
                        // Alignment is not a constructor argument, so it is set on the record
                        // after it is built.
                        widget.setAlignment((int) cursor.getLong(alignmentIndex));
                        widgets.add(widget);
                    }
                    return widgets;
                } finally {
                    // Closing in finally releases the cursor even when a read or a parse throws
                    // partway through the rows.
                    cursor.close();
                }
            }
            case 26: {
                // The delete is sent through the same query method as the read, and it has no
                // WHERE clause, so it targets every row.
                Cursor cursor = ((AppDatabase) value).query("DELETE FROM Widget ");
                try {
                    // The cursor is stepped once and its result is ignored; finally then closes
                    // the cursor whether or not the step throws.
                    cursor.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    cursor.close();
                }
            }
            case 27: {
                WidgetState state = (WidgetState) value;
                // Only sets the flag to true; it never clears it.
                state.setEnabled(true);
                return Unit.INSTANCE;
            }
            case 28: {
                WidgetRecord widget = (WidgetRecord) value;
                // Fourteen labeled entries. The first ten copy the record's fields, and the last
                // four are derived from its flags.
                Pair[] entries = new Pair[14];
                entries[0] = new Pair("id", widget.getId());
                entries[1] = new Pair("packageName", widget.getPackageName());
                entries[2] = new Pair("className", widget.getClassName());
                entries[3] = new Pair("user", widget.getUser());
                entries[4] = new Pair("timestamp", widget.getTimestamp());
                entries[5] = new Pair("widgetId", widget.getWidgetId());
                entries[6] = new Pair("label", widget.getLabel());
                entries[7] = new Pair("widthPercentage", widget.getWidthPercentage());
                entries[8] = new Pair("heightDp", widget.getHeightDp());
                entries[9] = new Pair("flags", widget.getFlags());
                // Bit 7 (128) marks a popup widget, and bit 8 (256) marks a pending restoration.
                entries[10] = new Pair("isPopupWidget", Boolean.valueOf((widget.getFlags() & 128) == 128));
                entries[11] = new Pair("pendingRestoration", Boolean.valueOf((widget.getFlags() & 256) == 256));
                // The low six bits (mask 63) are the restore-failure reasons, and any of them set
                // counts as a failed automatic restoration.
                entries[12] = new Pair("automaticRestorationFailed", Boolean.valueOf((widget.getFlags() & 63) != 0));
                String reasons;
                int flags = widget.getFlags();
                // Example: flags = 261 (256 + 4 + 1) give pendingRestoration true, isPopupWidget
                // false, automaticRestorationFailed true, and the reasons "appNotInstalled,
                // needsManualConfiguration".
                if ((flags & 63) != 0) {
                    ArrayList reasonList = new ArrayList();
                    if ((flags & 1) == 1) {
                        reasonList.add("appNotInstalled");
                    }
                    if ((flags & 2) == 2) {
                        reasonList.add("appNoLongerSupportsWidget");
                    }
                    if ((flags & 4) == 4) {
                        reasonList.add("needsManualConfiguration");
                    }
                    if ((flags & 8) == 8) {
                        reasonList.add("missingWidgetCreationPermission");
                    }
                    if ((flags & 16) == 16) {
                        reasonList.add("systemComponentMissing");
                    }
                    if ((flags & 32) == 32) {
                        reasonList.add("systemFailure");
                    }
                    // Reasons are joined in ascending bit order, from bit 0 up to bit 5, whatever
                    // order the bits were set in.
                    reasons = String.join(", ", reasonList);
                } else {
                    reasons = "";
                }
                entries[13] = new Pair("restoreFailedReasons", reasons);
                // The entries are logged before the exception below, so the log call still happens
                // even though this branch never returns normally.
                Logger.log(entries);
                // No serializer exists for the entry values, so this always fails.
                String className = KotlinClasses.of(Object.class).getSimpleName();
                String displayName = className == null ? "<local class name not available>" : className;
                throw new SerializationException("Serializer for class '" + displayName + "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n");
            }
        }
        ((Runnable) value).run();
        return Unit.INSTANCE;
    }
}
