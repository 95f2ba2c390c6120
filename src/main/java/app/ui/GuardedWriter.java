package app.ui;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every mutator runs checkWritable before forwarding to target, so a refused write never reaches
 * the sink. Getters skip the check.
 */
public final class GuardedWriter extends AbstractWriter {
	public GuardedWriter(WriterContext ctx) {
		super(ctx);
	}

	public final String getTitle() {
		// target is cast to Sink on each call, so a target of any other type throws
		// ClassCastException here.
		return ((Sink)target).getTitle();
	}

	public final void setPosition(int widthSpin) {
		checkWritable();
		((Sink)target).setPosition(widthSpin);
	}

	public final int getPosition() {
		return ((Sink)target).getPosition();
	}

	public final void setName(String src) {
		checkWritable();
		((Sink)target).setName(src);
	}

	public final void setTimestamp(long seedNum) {
		checkWritable();
		((Sink)target).setTimestamp(seedNum);
	}

	public final void setLabel(String id) {
		checkWritable();
		((Sink)target).setLabel(id);
	}

	public final void flush() {
		checkWritable();
		((Sink)target).flush();
	}

	public final void setItems(ArrayList items) {
		checkWritable();
		((Sink)target).setItems(items);
	}

	public final void setWidth(int selectedTime) {
		checkWritable();
		((Sink)target).setWidth(selectedTime);
	}

	public final void addItem(ItemHolder item) {
		// The holder is unwrapped with get() after the check, so the sink gets the held value. A
		// null holder throws only once the check has passed.
		checkWritable();
		((Sink)target).addItem(item.get());
	}

	public final void setDelay(long msRate) {
		checkWritable();
		((Sink)target).setDelay(msRate);
	}

	public final void setSource(String symbol) {
		checkWritable();
		((Sink)target).setSource(symbol);
	}

	public final void setPrefix(String exeReference) {
		checkWritable();
		((Sink)target).setPrefix(exeReference);
	}

	public final void setSuffix(String createCalendar) {
		checkWritable();
		((Sink)target).setSuffix(createCalendar);
	}

	public final List getItems() {
		// Callers get a read-only view, where add or remove throws UnsupportedOperationException.
		// Changes must go through the checked mutators.
		return Collections.unmodifiableList(((Sink)target).getItems());
	}

	public final void setEntries(List objectName) {
		checkWritable();
		((Sink)target).setEntries(objectName);
	}

	public final void setEnabled(boolean newArgs) {
		checkWritable();
		((Sink)target).setEnabled(newArgs);
	}

	public final void setVisible(boolean baseCacheKey) {
		checkWritable();
		((Sink)target).setVisible(baseCacheKey);
	}

	public final void setOffset(long filter) {
		checkWritable();
		((Sink)target).setOffset(filter);
	}

	public final void setTag(String docIds) {
		checkWritable();
		((Sink)target).setTag(docIds);
	}

	public final void setDuration(long stDate) {
		checkWritable();
		((Sink)target).setDuration(stDate);
	}

	public final void setLevel(int formCount) {
		checkWritable();
		((Sink)target).setLevel(formCount);
	}

	public final void addListener(Listener comboStyle) {
		checkWritable();
		((Sink)target).addListener(comboStyle);
	}

	public final void reset() {
		checkWritable();
		((Sink)target).reset();
	}

	public final void setRate(long users) {
		checkWritable();
		((Sink)target).setRate(users);
	}

	public final void setCapacity(int threadCount) {
		checkWritable();
		((Sink)target).setCapacity(threadCount);
	}

	public final void setLimit(long itemDescriptionCache) {
		checkWritable();
		((Sink)target).setLimit(itemDescriptionCache);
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

	public final void insertItem(int modeBox, ItemHolder cell) {
		// modeBox is forwarded unchanged as the insert position, so any range check happens in the
		// sink.
		checkWritable();
		((Sink)target).insertItem(modeBox, cell.get());
	}

	public final void setDescription(String roomNumber) {
		checkWritable();
		((Sink)target).setDescription(roomNumber);
	}

	public final void finish() {
		checkWritable();
		((Sink)target).finish();
	}

	public final void setMode(int level) {
		checkWritable();
		((Sink)target).setMode(level);
	}

	public final void setUrl(String transportId) {
		checkWritable();
		((Sink)target).setUrl(transportId);
	}

	public final void close() {
		checkWritable();
		((Sink)target).close();
	}

	public final void setSeconds(long args) {
		checkWritable();
		((Sink)target).setSeconds(args);
	}

	public final void setMaxAge(long cadr) {
		checkWritable();
		((Sink)target).setMaxAge(cadr);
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

	public final void addCallback(Callback css) {
		checkWritable();
		((Sink)target).addCallback(css);
	}

	public final void clearListeners() {
		checkWritable();
		((Sink)target).clearListeners();
	}

	public final void resume() {
		checkWritable();
		((Sink)target).resume();
	}

	public final void setCookie(String pathSize) {
		checkWritable();
		((Sink)target).setCookie(pathSize);
	}

	public final void setPath(String _noteID) {
		checkWritable();
		((Sink)target).setPath(_noteID);
	}

	public final void addHandler(HandlerHolder ref) {
		checkWritable();
		((Sink)target).addHandler(ref.get());
	}
}
