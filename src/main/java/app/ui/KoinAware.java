package app.ui;

/** A class that reaches the app's Koin. */
public interface KoinAware {
    KoinInstance getKoin();
}
