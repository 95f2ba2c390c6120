package app.ui;

/**
 * The app's purchase state. Billing is not part of this project: it answers unpaid, with no trial,
 * until a caller (only a test) sets one.
 */
public final class PurchaseStatusImpl implements PurchaseStatus {
    /** Days left of a running trial; null with no trial. */
    public Integer trialInfo;
}
