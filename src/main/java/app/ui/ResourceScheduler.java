/*
 * Contract that extends BufferLoader with preparation, seeking, position reads, discarding before
 * a position, error reporting, reset and a weighting step over selections and streams.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ResourceScheduler extends BufferLoader {

    long seekTo(long position);

    void maybeThrowError();

    GroupArray getGroups();

    long readPosition();

    void discardBefore(long position);

    long getAdjustedPosition(long position, SeekOptions options);

    void prepare(PrepareCallback callback, long position);

    /**
     * By default no keys are reported for any selection list.
     */
    default List getKeys(ArrayList selections) {
        return Collections.emptyList();
    }

    void reset();

    long computeWeight(Selection[] selections, boolean[] retainFlags, DataStream[] streams, boolean[] resetFlags, long position);
}
