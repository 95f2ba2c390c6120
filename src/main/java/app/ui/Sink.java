/*
 * A wide contract of setters, adders and lifecycle calls such as flush, commit, reset, load, sync,
 * resume, finish and close, and every body is left to the implementation. Only getTitle,
 * getPosition and getItems return anything, so every other call gives its caller nothing back.
 */
package app.ui;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** What a GuardedWriter writes to: its settings, items, listeners and lifecycle. */
public interface Sink {
    /**
     * The interface has no setTitle, so writers can read the title but not change it.
     */
    String getTitle();

    void setPosition(int value);

    int getPosition();

    void setName(String value);

    void setTimestamp(long value);

    void setLabel(String value);

    void flush();

    /**
     * The setter takes an ArrayList, but getItems returns only a List.
     */
    void setItems(ArrayList value);

    void setWidth(int value);

    void addItem(Object value);

    void setDelay(long value);

    void setSource(String value);

    void setPrefix(String value);

    void setSuffix(String value);

    List getItems();

    void setEntries(List value);

    void setEnabled(boolean value);

    void setVisible(boolean value);

    void setOffset(long value);

    void setTag(String value);

    void setDuration(long value);

    void setLevel(int value);

    void addListener(Listener value);

    void reset();

    void setRate(long value);

    void setCapacity(int value);

    void setLimit(long value);

    void commit();

    void setKey(String value);

    void addFilter(Object value);

    void clear();

    /**
     * Unlike addItem, this call takes the position the item goes at.
     */
    void insertItem(int index, Object item);

    void setDescription(String value);

    void finish();

    void setMode(int value);

    void setUrl(String value);

    void close();

    void setSeconds(long value);

    void setMaxAge(long value);

    void setHeader(String value);

    void load();

    void sync();

    void addCallback(Callback value);

    void clearListeners();

    void resume();

    void setCookie(String value);

    void setPath(String value);

    void addHandler(Handler value);
}
