package app.ui;

/** Tells apart the styled sections of an information dialog. */
public final class OptionTag {
    public final int index;

    public OptionTag(int index) {
        this.index = index;
    }
}
