/*
 * A Releasable whose release undoes one of two registrations, chosen by kind. Kind 0 removes a
 * listener function from a ListenerHolder, and any other kind decrements an AttachCounter for a
 * view.
 */
package app.ui;

import android.view.View;


import kotlin.jvm.functions.Function1;

public final class ViewDetachTask implements Releasable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewDetachTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void release() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ListenerHolder) target).listeners.remove((Function1) argument);
                return;
            default:
                AttachCounter counter = (AttachCounter) target;
                View view = (View) argument;
                // Only the release that brings count to exactly 0 clears the delegate and state
                // and removes the counter's listener. Any other result returns with the view
                // untouched.
                int i = counter.count - 1;
                counter.count = i;
                // The last holder detaches the view's state.
                if (i == 0) {
                    ViewOps.setDelegate(view, null);
                    ViewStateSetter.setState(view, null);
                    view.removeOnAttachStateChangeListener(counter.listener);
                    return;
                }
                return;
        }
    }
}
