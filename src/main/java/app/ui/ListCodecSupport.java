package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Steps a list codec takes before its elements: the list is written plain, so only its coder is checked. */
public final class ListCodecSupport {
    private ListCodecSupport() {
    }

    public static void writePrologue(Encoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
    }

    public static void readPrologue(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
    }
}
