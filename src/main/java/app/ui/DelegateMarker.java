package app.ui;

/** A delegate that is already wrapped. */
public interface DelegateMarker extends Delegate {
}
