package app.ui;

/** An accent colour, by id. */
public final class AccentColor {
    public final int id;

    public AccentColor(int id) {
        this.id = id;
    }
}
