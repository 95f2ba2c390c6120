package bitpit.launcher.icon.icon_pack.anycons;

/** The Anycons icon pack's stroke widths, in tenths of a viewport unit. */
public enum AnyconsStrokeWidth {
    W10, W11, W12, W13, W15, W16, W17
}
