package app.ui;

/** Run on each player listener (given as Object) once a round of events has been sent. */
public interface IterationFinishedEvent {
    void dispatchRelease(Object listener, EventFlags flags);
}
