/*
 * Fills a platform insets builder: each indexed value is converted and set for the insets type
 * that index maps to.
 */
package app.ui;

public class InsetsPadding extends WindowInsetsCompatBuilder {
    public InsetsPadding() {}

    public InsetsPadding(final InsetsSnapshot insets) {
        super(insets);
    }

    @Override
    public void applyInsets(final int index, final InsetValues value) {
        this.builder.setInsets(InsetsType.fromIndex(index), value.toPlatformInsets());
    }
}
