/*
 * Shared constants: one StateFlag instance and five string keys.
 */
package app.ui;

/** Keys of the values a StateBundle holds. */
public final class StateKeys {
    /**
     * StateFlag defines no equals, so this flag equals only itself.
     */
    public static final StateFlag ACTIVE_FLAG = new StateFlag();
    public static final String MARKER_KEY = "marker";
    public static final String BAG_KEY = "bag";
    public static final String LOCK_KEY = "lock";
    public static final String VALUE_KEY = "value";
    public static final String HASH_KEY = "hash";

    private StateKeys() {
    }
}
