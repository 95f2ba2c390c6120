package app.ui;

/** Receives signals. */
public interface SignalSink {
    void onSignal(Signal signal);
}
