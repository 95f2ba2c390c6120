package app.ui;

/**
 * Builds an InsetsSnapshot. Insets given by type index (see InsetsType) wait in pendingInsets
 * until build hands them to the setters of this builder.
 */
public abstract class WindowInsetsBuilderBase {
    public final InsetsSnapshot snapshot;
    public InsetValues[] pendingInsets;

    public WindowInsetsBuilderBase() {
        this(new InsetsSnapshot(null));
    }

    public WindowInsetsBuilderBase(InsetsSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public void applyInsets(int index, InsetValues value) {
        if (pendingInsets == null) {
            pendingInsets = new InsetValues[InsetsType.COUNT];
        }
        pendingInsets[index] = value;
    }

    /** Status and navigation bars give the system window insets; gestures and tappable elements their own. */
    public void applyPendingInsets() {
        InsetValues[] p = pendingInsets;
        if (p == null) {
            return;
        }
        if (p[0] != null || p[1] != null) {
            setSystemWindowInsets(InsetValues.max(p[0], p[1]));
        }
        if (p[4] != null) {
            setSystemGestureInsets(p[4]);
        }
        if (p[5] != null) {
            setMandatorySystemGestureInsets(p[5]);
        }
        if (p[6] != null) {
            setTappableElementInsets(p[6]);
        }
    }

    public abstract InsetsSnapshot build();

    public abstract void setStableInsets(InsetValues insets);

    public abstract void setSystemGestureInsets(InsetValues insets);

    public abstract void setMandatorySystemGestureInsets(InsetValues insets);

    public abstract void setSystemWindowInsets(InsetValues insets);

    public abstract void setTappableElementInsets(InsetValues insets);
}
