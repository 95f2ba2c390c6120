/*
 * Error handler whose handle method never returns normally: it throws whatever
 * DialogBuilder.wrapException builds from the value, and it exposes one shared instance.
 */
package app.ui;

public final class ErrorThrowingHandler implements ErrorHandler {
    public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

    static {
        TypeRegistry.register(TypeRegistry.describe(HandledType.class,
                TypeRegistry.withVariance(TypeRegistry.describe(HandledType.class,
                new TypeArgument(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object extra) {
        // The extra argument is ignored, so only value reaches the exception.
        throw DialogBuilder.wrapException(value);
    }
}
