/*
 * Forwards each dispatch to a Launcher held in a shared AtomicReference. The reference is read on
 * every call, so a delegate set after construction is picked up. While the reference is empty,
 * dispatch fails through Checks.fail.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredOperation extends Launcher {
	public final AtomicReference reference;

	public DeferredOperation(AtomicReference reference) {
		this.reference = reference;
	}

	@Override
	public final void dispatch(Object input, LaunchOptions options) {
		Launcher delegate = (Launcher) this.reference.get();
		if (delegate != null) {
			delegate.dispatch(input, options);
		} else {
			Checks.fail("Operation cannot be started before fragment is in created state");
		}
	}
}
