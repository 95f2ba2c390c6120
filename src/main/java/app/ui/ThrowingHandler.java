package app.ui;

public final class ThrowingHandler implements Handler {

  public static final ThrowingHandler INSTANCE = new ThrowingHandler();

  static {
    Class<HandlerTarget> type = HandlerTarget.class;
    TypeSpecs.register(TypeSpecs.of(HandlerTarget.class,
        TypeSpecs.withCount(TypeSpecs.of(type, new TypeArgument(1)), 2)));
  }

  /**
   * Never returns normally. Every call throws the exception built from key, and value is ignored.
   */
  @Override
  public final void invokeOrThrow(Object key, Object value) {
    throw ErrorFactory.create(key) ;
  }
}
