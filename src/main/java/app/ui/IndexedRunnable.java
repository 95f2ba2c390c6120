package app.ui;

/** Tells a preference it changed; the index is unused. */
public final class IndexedRunnable implements Runnable {
    private final PreferenceEntry preference;

    public IndexedRunnable(int index, PreferenceEntry preference) {
        this.preference = preference;
    }

    @Override
    public void run() {
        preference.notifyChanged();
    }
}
