package app.ui;

/** The search's settings. */
public final class SearchConfig {
    public static int mode;

    private SearchConfig() {
    }
}
