package app.ui;

/** A record of five values and an extra one, each derived record made from a seed record. */
public final class ConstantRecord {
    public final Object primary;
    public final Object variant;
    public final Object group;
    public final Object modifier;
    public final Object secondary;
    public final Object extra;
    public final int mask;

    public ConstantRecord(Object primary, Object variant, Object group, Object modifier, Object secondary,
            Object extra, int mask) {
        this.primary = primary;
        this.variant = variant;
        this.group = group;
        this.modifier = modifier;
        this.secondary = secondary;
        this.extra = extra;
        this.mask = mask;
    }

    /** A copy of the seed with each given (non-null) value in place of the seed's, and the mask. */
    public static ConstantRecord derive(ConstantRecord seed, Object primary, Object variant, Object group,
            Object modifier, Object secondary, Object extra, int mask) {
        return new ConstantRecord(primary != null ? primary : seed.primary,
                variant != null ? variant : seed.variant, group != null ? group : seed.group,
                modifier != null ? modifier : seed.modifier, secondary != null ? secondary : seed.secondary,
                extra != null ? extra : seed.extra, mask);
    }
}
