package app.ui;

/** The kind of serializer looked up for a widget dump (SelectorFunction case 28). */
public final class SerializerKind {
    public static final SerializerKind INSTANCE = new SerializerKind();

    private SerializerKind() {
    }
}
