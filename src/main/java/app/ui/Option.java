package app.ui;

/** One of a set of options: its numeric value, name and label. */
public abstract class Option {
    public final int ordinal;

    public Option(int ordinal) {
        this.ordinal = ordinal;
    }

    public abstract long getValue();

    public abstract String getName();

    public abstract CharSequence getLabel();
}
