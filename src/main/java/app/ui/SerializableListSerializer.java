/*
 * Converts a SerializableList to and from a list encoding. Each direction first runs a
 * ListCodecSupport prologue, then handles the items as a list whose elements go through
 * ElementSerializer. Writing builds the list structure by hand; reading uses the library list
 * serializer and wraps the result.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for SerializableList, written as a list of elements handled by ElementSerializer.
 */
public final class SerializableListSerializer implements KSerializer<SerializableList> {
    public static final SerializableListSerializer INSTANCE = new SerializableListSerializer();

    public static final SerializableListDescriptor descriptor = SerializableListDescriptor.INSTANCE;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, SerializableList value) {
        // Runs before beginStructure, so it precedes the list; deserialize calls readPrologue at
        // the same point, and the two must stay in step.
        ListCodecSupport.writePrologue(encoder);

        KSerializer elementSer = ElementSerializer.INSTANCE;
        SerialDescriptor listDesc = SerialDescriptorsKt.listSerialDescriptor(elementSer.getDescriptor());

        // SerializableList is a Collection, so size and iteration come straight from it.
        Collection<?> elements = value;
        int size = elements.size();
        CompositeEncoder ce = encoder.beginStructure(listDesc);
        Iterator<?> iterator = elements.iterator();
        // Three elements are written at indices 0, 1 and 2.
        for (int i = 0; i < size; i++) {
            ce.encodeSerializableElement(listDesc, i, elementSer, iterator.next());
        }
        ce.endStructure(listDesc);
    }

    @Override
    public SerializableList deserialize(Decoder decoder) {
        ListCodecSupport.readPrologue(decoder);

        // Reads the same list-of-ElementSerializer shape that serialize writes.
        KSerializer listSerializer = BuiltinSerializersKt.ListSerializer(ElementSerializer.INSTANCE);
        List<Object> elements = (List<Object>) listSerializer.deserialize(decoder);
        return new SerializableList(elements);
    }
}
