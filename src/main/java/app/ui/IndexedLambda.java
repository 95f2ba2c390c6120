/*
 * Runs one deferred body selected by id, using owner as that body's receiver. Only id 7 is
 * handled, and it returns the placeholder icon drawable.
 */
package app.ui;

import bitpit.launcher.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

/** The app's lazily run bodies, picked by index; 7 makes PlaceholderLoader's placeholder drawable. */
public final class IndexedLambda implements Function0<Object> {
    private final int id;
    private final Object owner;

    public IndexedLambda(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 7:
                // Owner must be a PlaceholderLoader, otherwise the cast throws ClassCastException.
                return ((PlaceholderLoader) owner).context.getDrawable(R.drawable.icon_placeholder);
            default:
                // Any other id throws instead of returning null, so a caller with the wrong id
                // fails loudly.
                throw new NoWhenBranchMatchedException();
        }
    }
}
