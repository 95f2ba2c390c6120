/*
 * Stateless shared handler whose one operation never returns normally: it throws whatever
 * DialogBuilder.wrapException builds from the bundle and ignores the key.
 */
package app.ui;

public final class UnsupportedOperation implements OperationHandler {
    public static final UnsupportedOperation INSTANCE = new UnsupportedOperation();

    // Registers the handled type when the class loads.
    static {
        Class<HandledType> type = HandledType.class;
        TypeRegistry.register(TypeRegistry.describe(HandledType.class,
                TypeRegistry.withVariance(TypeRegistry.describe(type, new TypeArgument(1)), 2)));
    }

    @Override
    public void throwUnsupported(Object bundle, Object key) {
        throw DialogBuilder.wrapException(bundle);
    }
}
