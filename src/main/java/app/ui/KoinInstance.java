package app.ui;

import org.koin.core.Koin;

/** The app's running Koin. */
public final class KoinInstance {
    public final Koin koin;

    public KoinInstance(Koin koin) {
        this.koin = koin;
    }
}
