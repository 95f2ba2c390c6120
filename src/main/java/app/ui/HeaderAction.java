package app.ui;

/** A directive handed to a format builder; it reads as the directive itself. */
public record HeaderAction(Object directive) {
    @Override
    public String toString() {
        return String.valueOf(directive);
    }
}
