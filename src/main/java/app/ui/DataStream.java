package app.ui;

/** A stream of a period's samples. */
public interface DataStream {
}
