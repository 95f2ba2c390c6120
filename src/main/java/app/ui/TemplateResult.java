package app.ui;

/** A purchase template: the button text and a second line (the price label). */
public final class TemplateResult {
    public final CharSequence text;
    public final CharSequence label;

    public TemplateResult(CharSequence text, CharSequence label) {
        this.text = text;
        this.label = label;
    }
}
