package app.ui;

import kotlin.jvm.functions.Function1;

/** A format builder's composite steps: a literal char, optional sections and alternatives. */
public final class FormatOps {
    private FormatOps() {
    }

    public static void appendChar(TextBuilder builder, char c) {
        builder.append(String.valueOf(c));
    }

    /** An optional section, recorded as optional(){...}. */
    public static void emit(TextBuilder builder, Function1<Object, ?> block) {
        emitWith(builder, "", block);
    }

    /** An optional section that reads ifZero when its fields are zero: optional(ifZero){...}. */
    public static void emitWith(TextBuilder builder, String ifZero, Function1<Object, ?> block) {
        builder.getDelegate().handle("optional(" + ifZero + ")" + section(builder, block));
    }

    /** Alternatives accepted in parsing, then the primary section: alternatives({...}{...}){...}. */
    public static void emitEach(TextBuilder builder, Function1<Object, ?>[] alternatives, Function1<Object, ?> primary) {
        StringBuilder text = new StringBuilder("alternatives(");
        for (Function1<Object, ?> alternative : alternatives) {
            text.append(section(builder, alternative));
        }
        builder.getDelegate().handle(text.append(')').append(section(builder, primary)).toString());
    }

    /** The block's directives, run on a new empty builder. */
    private static String section(TextBuilder builder, Function1<Object, ?> block) {
        EventSink section = builder.createInstance();
        block.invoke(section);
        return "{" + ((EventReceiver) section).getDelegate() + "}";
    }
}
