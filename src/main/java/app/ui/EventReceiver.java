package app.ui;

/** A format builder: its directives, and new empty builders for its sections. */
public interface EventReceiver {
    EventCollector getDelegate();

    EventSink createInstance();
}
