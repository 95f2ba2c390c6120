package app.ui;

public final class ThrowingHandler implements Handler {

  public static final ThrowingHandler INSTANCE = new ThrowingHandler();

  static {
    Class<HandlerTarget> type = HandlerTarget.class;
    TypeBindings.register(TypeBindings.of(HandlerTarget.class,
        TypeBindings.repeat(TypeBindings.of(type, new BindingOption(1)), 2)));
  }

  /**
   * Never returns normally. Every call throws the exception built from key, and value is ignored.
   */
  @Override
  public final void invokeOrThrow(Object key, Object value) {
    throw CheckerFrameworkUtils.createException(key) ;
  }
}
