package app.ui;

/** Reads the values that StateBags share. */
public final class Resolver {
    private Resolver() {
    }

    /** The value the bag holds under the key; null when it holds none. */
    public static Object resolve(StateBag bag, ContextKey key) {
        return bag.values.get(key);
    }
}
