/*
 * Exposes one shared kotlinx.serialization serializer for String values, taken from the built-in
 * serializers.
 */
package app.ui;

import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The serializer of a SerializableList's elements: strings. */
public final class ElementSerializer {
    /**
     * Built once at class load from String's companion, so every read returns the same instance.
     */
    public static final KSerializer<String> INSTANCE = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private ElementSerializer() {
    }
}
