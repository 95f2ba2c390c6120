/*
 * A Function1 whose behavior is fixed by the int opcode given to its constructor, and invoke
 * switches on that opcode. Formatting opcodes take a TextBuilder or ForwardingAdapter and call
 * FormatOps, TextBuilder and DateFormatting helpers, often passing fresh OpcodeFunction instances
 * as nested steps, so one call such as opcode 7 drives a tree of others. The rest wrap or unwrap
 * numbers between Float, Integer, BoxedValue and FloatBox. Each case casts p to the type it
 * expects, so an argument of the wrong type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each opcode runs one step. Several steps create new OpcodeFunction instances by number, so
 * existing opcode values must keep their meaning. Opcodes 0–24 write to p and return Unit.INSTANCE;
 * the others convert a value and return the new object.
 */
public final class OpcodeFunction implements Function1<Object, Object> {
    public final int opcode;

    public OpcodeFunction(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        // The opcode picks which step runs.
        switch (this.opcode) {
            // Chains to opcode 1, which chains to 2, which chains to 4, giving hours, then
            // minutes, then a trim.
            case 0:
                FormatOps.emitWith((TextBuilder) p, "Z", new OpcodeFunction(1));
                return unit;
            case 1:
                TextBuilder hoursBuilder = (TextBuilder) p;
                TextBuilder.appendHours(hoursBuilder);
                FormatOps.emit(hoursBuilder, new OpcodeFunction(2));
                return unit;
            case 2:
                TextBuilder minutesBuilder = (TextBuilder) p;
                TextBuilder.appendMinutes(minutesBuilder);
                FormatOps.emit(minutesBuilder, new OpcodeFunction(4));
                return unit;
            case 3:
                TextBuilder colonBuilder = (TextBuilder) p;
                FormatOps.appendChar(colonBuilder, ':');
                TextBuilder.trimTrailing(colonBuilder);
                return unit;
            case 4:
                TextBuilder.trimTrailing((TextBuilder) p);
                return unit;
            case 5:
                ((TextBuilder) p).append("z");
                return unit;
            // The nested step here is an OnboardingDialogHandler with opcode 28, not an
            // OpcodeFunction.
            case 6:
                FormatOps.emitWith((TextBuilder) p, "Z", new OnboardingDialogHandler(28));
                return unit;
            // Builds the full pattern in a fixed order: the steps given to each emitEach call, a
            // header action, a space, the date, a colon, the time, step 17 after ':0', a space,
            // and last steps 18 and 19 with 20. Changing the order of these calls changes the
            // order of the output.
            case 7:
                ForwardingAdapter sink = (ForwardingAdapter) p;
                FormatOps.emitEach(
                        sink, new Function1[]{new OpcodeFunction(16)}, new OpcodeFunction(21));
                sink.dispatchEvent(new HeaderAction(new IntHolder(1)));
                FormatOps.emitEach(
                        sink, new Function1[]{new OpcodeFunction(22)}, new OpcodeFunction(23));
                FormatOps.emitEach(
                        sink, new Function1[]{new OpcodeFunction(24)}, new OpcodeFunction(8));
                FormatOps.emitEach(
                        sink, new Function1[]{new OpcodeFunction(9)}, new OpcodeFunction(10));
                FormatOps.emitEach(
                        sink, new Function1[]{new OpcodeFunction(11)}, new OpcodeFunction(12));
                FormatOps.appendChar(sink, ' ');
                DateFormatting.appendDate(sink);
                FormatOps.appendChar(sink, ':');
                DateFormatting.appendTime(sink);
                FormatOps.emitWith(sink, ":0", new OpcodeFunction(17));
                sink.append(" ");
                FormatOps.emitEach(
                        sink, new Function1[]{new OpcodeFunction(18), new OpcodeFunction(19)},
                        new OpcodeFunction(20));
                return unit;
            case 8:
                // Dispatches a zone action built from TimeZoneHolder.DEFAULT. Case 11 dispatches a
                // ZoneReset instead.
                ForwardingAdapter zoneSink = (ForwardingAdapter) p;
                TimeZoneHolder zone = TimeZoneHolder.DEFAULT;
                zoneSink.dispatchEvent(new HeaderAction(new ZoneAction(zone)));
                return unit;
            case 9:
                FormatOps.appendChar((ForwardingAdapter) p, '-');
                return unit;
            case 10:
                FormatOps.appendChar((ForwardingAdapter) p, ' ');
                return unit;
            case 11:
                ((ForwardingAdapter) p).dispatchEvent(new HeaderAction(new ZoneReset()));
                return unit;
            case 12:
                ZoneCleaner.clean((ForwardingAdapter) p);
                return unit;
            case 13:
                FormatOps.appendChar((ForwardingAdapter) p, ',');
                return unit;
            case 14:
                ((ForwardingAdapter) p).append(", ");
                return unit;
            case 15:
                // Reads LocaleRegistry.current on every call, so the submitted tag follows
                // whatever value it holds at that moment.
                ForwardingAdapter localeSink = (ForwardingAdapter) p;
                LocaleValue value = (LocaleValue) LocaleRegistry.current.getValue();
                localeSink.submit(value.tag);
                return unit;
            // Does nothing. Case 7 passes it as the first step in its first emitEach array.
            case 16:
                return unit;
            case 17:
                ForwardingAdapter offsetSink = (ForwardingAdapter) p;
                FormatOps.appendChar(offsetSink, ':');
                DateFormatting.appendOffset(offsetSink);
                return unit;
            case 18:
                ((ForwardingAdapter) p).append("UT");
                return unit;
            case 19:
                ((ForwardingAdapter) p).append("Z");
                return unit;
            case 20:
                // Reached from case 7 through opcode 20, and passes opcode 15 as the step after
                // 'GMT'.
                FormatOps.emitWith((ForwardingAdapter) p, "GMT", new OpcodeFunction(15));
                return unit;
            case 21:
                // Dispatches the default time-format action, then passes steps 13 and 14, which
                // add ',' and ', ', to emitEach.
                ForwardingAdapter timeFormatSink = (ForwardingAdapter) p;
                TimeFormatType type = TimeFormatType.DEFAULT;
                timeFormatSink.dispatchEvent(new HeaderAction(new TimeFormatAction(type)));
                FormatOps.emitEach(
                        timeFormatSink, new Function1[]{new OpcodeFunction(13)}, new OpcodeFunction(14));
                return unit;
            case 22:
                FormatOps.appendChar((ForwardingAdapter) p, '-');
                return unit;
            case 23:
                FormatOps.appendChar((ForwardingAdapter) p, ' ');
                return unit;
            case 24:
                CookieHelper.process((ForwardingAdapter) p);
                return unit;
            case 25:
                float floatValue = ((Float) p).floatValue();
                return new BoxedValue(floatValue);
            case 26:
                int intValue = ((Integer) p).intValue();
                return new BoxedValue(intValue);
            // The (int) cast narrows value, so any fractional or out-of-range part is lost.
            case 27:
                BoxedValue fieldBox = (BoxedValue) p;
                return Integer.valueOf((int) fieldBox.value);
            case 28:
                FloatBox fb = (FloatBox) p;
                return new BoxedValue(fb.value);
            // Catches every opcode outside 0 to 28, negatives included, and converts a BoxedValue
            // to a FloatBox.
            default:
                BoxedValue box = (BoxedValue) p;
                return new FloatBox(box.value);
        }
    }
}
