/*
 * Wraps the inherited target as a Sink and forwards each call to it, running checkWritable before
 * every call that changes or drives the sink. Only getTitle, getPosition and getItems skip that
 * check, so reads do not depend on what checkWritable decides. The target is cast to Sink on each
 * call, so a target of another type fails with ClassCastException at its first use rather than at
 * construction. Holder arguments are unwrapped with get() before forwarding, while listeners and
 * callbacks are passed on as given.
 */
package app.ui;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GuardedWriter extends AbstractWriter {
	/**
	 * The context goes straight to AbstractWriter; this class adds no fields and works only
	 * through the inherited target.
	 */
	public GuardedWriter(WriterContext ctx) {
		super(ctx);
	}

	public final String getTitle() {
		return ((Sink)target).getTitle();
	}

	public final void setPosition(int position) {
		// checkWritable comes first in each mutator so that, if it throws, the sink is never
		// reached and keeps its earlier state.
		checkWritable();
		((Sink)target).setPosition(position);
	}

	public final int getPosition() {
		return ((Sink)target).getPosition();
	}

	public final void setName(String name) {
		checkWritable();
		((Sink)target).setName(name);
	}

	public final void setTimestamp(long timestamp) {
		checkWritable();
		((Sink)target).setTimestamp(timestamp);
	}

	public final void setLabel(String label) {
		checkWritable();
		((Sink)target).setLabel(label);
	}

	public final void flush() {
		checkWritable();
		((Sink)target).flush();
	}

	public final void setItems(ArrayList items) {
		checkWritable();
		((Sink)target).setItems(items);
	}

	public final void setWidth(int width) {
		checkWritable();
		((Sink)target).setWidth(width);
	}

	public final void addItem(ItemHolder item) {
		// checkWritable runs before item.get(), so a null holder throws NullPointerException only
		// after the check has passed.
		checkWritable();
		((Sink)target).addItem(item.get());
	}

	public final void setDelay(long delay) {
		checkWritable();
		((Sink)target).setDelay(delay);
	}

	public final void setSource(String source) {
		checkWritable();
		((Sink)target).setSource(source);
	}

	public final void setPrefix(String prefix) {
		checkWritable();
		((Sink)target).setPrefix(prefix);
	}

	public final void setSuffix(String suffix) {
		checkWritable();
		((Sink)target).setSuffix(suffix);
	}

	public final List getItems() {
		// The sink's list is wrapped in a read-only view: callers see later changes the sink
		// makes, but any add or remove through the view throws UnsupportedOperationException, and
		// a null list from the sink throws NullPointerException here.
		return Collections.unmodifiableList(((Sink)target).getItems());
	}

	public final void setEntries(List entries) {
		checkWritable();
		((Sink)target).setEntries(entries);
	}

	public final void setEnabled(boolean enabled) {
		checkWritable();
		((Sink)target).setEnabled(enabled);
	}

	public final void setVisible(boolean visible) {
		checkWritable();
		((Sink)target).setVisible(visible);
	}

	public final void setOffset(long offset) {
		checkWritable();
		((Sink)target).setOffset(offset);
	}

	public final void setTag(String tag) {
		checkWritable();
		((Sink)target).setTag(tag);
	}

	public final void setDuration(long duration) {
		checkWritable();
		((Sink)target).setDuration(duration);
	}

	public final void setLevel(int level) {
		checkWritable();
		((Sink)target).setLevel(level);
	}

	public final void addListener(Listener listener) {
		checkWritable();
		((Sink)target).addListener(listener);
	}

	public final void reset() {
		checkWritable();
		((Sink)target).reset();
	}

	public final void setRate(long rate) {
		checkWritable();
		((Sink)target).setRate(rate);
	}

	public final void setCapacity(int capacity) {
		checkWritable();
		((Sink)target).setCapacity(capacity);
	}

	public final void setLimit(long limit) {
		checkWritable();
		((Sink)target).setLimit(limit);
	}

	public final void commit() {
		checkWritable();
		((Sink)target).commit();
	}

	public final void setKey(String val) {
		checkWritable();
		((Sink)target).setKey(val);
	}

	public final void addFilter(FilterHolder filter) {
		checkWritable();
		((Sink)target).addFilter(filter.get());
	}

	public final void clear() {
		checkWritable();
		((Sink)target).clear();
	}

	public final void insertItem(int position, ItemHolder item) {
		// position is forwarded unchanged as the insert position, so any range check happens in the
		// sink.
		checkWritable();
		((Sink)target).insertItem(position, item.get());
	}

	public final void setDescription(String description) {
		checkWritable();
		((Sink)target).setDescription(description);
	}

	public final void finish() {
		checkWritable();
		((Sink)target).finish();
	}

	public final void setMode(int mode) {
		checkWritable();
		((Sink)target).setMode(mode);
	}

	public final void setUrl(String url) {
		checkWritable();
		((Sink)target).setUrl(url);
	}

	public final void close() {
		// close is guarded like every other mutator, so whether it may run after finish or a
		// previous close is decided by checkWritable and the sink, not here.
		checkWritable();
		((Sink)target).close();
	}

	public final void setSeconds(long seconds) {
		checkWritable();
		((Sink)target).setSeconds(seconds);
	}

	public final void setMaxAge(long maxAge) {
		checkWritable();
		((Sink)target).setMaxAge(maxAge);
	}

	public final void setHeader(String header) {
		checkWritable();
		((Sink)target).setHeader(header);
	}

	public final void load() {
		checkWritable();
		((Sink)target).load();
	}

	public final void sync() {
		checkWritable();
		((Sink)target).sync();
	}

	public final void addCallback(Callback callback) {
		checkWritable();
		((Sink)target).addCallback(callback);
	}

	public final void clearListeners() {
		checkWritable();
		((Sink)target).clearListeners();
	}

	public final void resume() {
		checkWritable();
		((Sink)target).resume();
	}

	public final void setCookie(String cookie) {
		checkWritable();
		((Sink)target).setCookie(cookie);
	}

	public final void setPath(String path) {
		checkWritable();
		((Sink)target).setPath(path);
	}

	public final void addHandler(HandlerHolder ref) {
		// As with items and filters, the handler is taken out of its holder before forwarding, so
		// the sink receives the holder's current value at this call.
		checkWritable();
		((Sink)target).addHandler(ref.get());
	}
}
