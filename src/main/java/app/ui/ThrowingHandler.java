/*
 * A single shared handler whose invokeOrThrow always throws, ignoring the value. Loading the class
 * registers a HandlerTarget type description with TypeRegistry.
 */
package app.ui;

public final class ThrowingHandler implements Handler {

  public static final ThrowingHandler INSTANCE = new ThrowingHandler();

  static {
    Class<HandlerTarget> type = HandlerTarget.class;
    TypeRegistry.register(TypeRegistry.describe(HandlerTarget.class,
        TypeRegistry.withVariance(TypeRegistry.describe(type, new TypeArgument(1)), 2)));
  }

  @Override
  public final void invokeOrThrow(Object key, Object value) {
    // The exception is built from the key alone by DialogBuilder.wrapException. The method never
    // returns normally.
    throw DialogBuilder.wrapException(key) ;
  }
}
