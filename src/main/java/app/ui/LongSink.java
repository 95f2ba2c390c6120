/*
 * A SinkBase variant whose accept takes a primitive long item.
 */
package app.ui;

public interface LongSink extends SinkBase
{
    void accept(long item);
}
