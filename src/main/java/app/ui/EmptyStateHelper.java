/*
 * Tells whether an EmptyStateHost's item list currently holds no items.
 */
package app.ui;

public final class EmptyStateHelper {
    private EmptyStateHelper() {
    }

    public static boolean isEmpty(EmptyStateHost host) {
        return host.items.isEmpty();
    }
}
