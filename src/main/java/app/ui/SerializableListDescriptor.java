/*
 * A singleton kotlinx.serialization descriptor that reports its own serial name and forwards kind,
 * element count and each element query to a list descriptor built over ElementSerializer's
 * descriptor. It therefore describes the same shape as a list of those elements.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/** The descriptor of a SerializableList: a list of ElementSerializer's elements under its own name. */
public final class SerializableListDescriptor implements SerialDescriptor {
    public static final SerializableListDescriptor INSTANCE = new SerializableListDescriptor();

    private final SerialDescriptor list = SerialDescriptorsKt.listSerialDescriptor(ElementSerializer.INSTANCE.getDescriptor());

    private SerializableListDescriptor() {
    }

    @Override
    public String getSerialName() {
        // This name differs from the wrapped list's, so the type is told apart from a plain list
        // descriptor.
        return "app.ui.SerializableList";
    }

    @Override
    public SerialKind getKind() {
        // The list descriptor's kind is StructureKind.LIST, so formats treat this as a list, and
        // JSON writes it as an array.
        return list.getKind();
    }

    @Override
    public int getElementsCount() {
        return list.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return list.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return list.getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return list.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return list.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return list.isElementOptional(index);
    }
}
