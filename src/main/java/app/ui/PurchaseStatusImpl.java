package app.ui;

/**
 * The app's purchase state. Billing is not part of this project: it answers unpaid, with no trial,
 * until a caller (only a test) sets one.
 */
public final class PurchaseStatusImpl implements PurchaseStatus, PurchaseStatusProvider {
    /** Days left of a running trial; null with no trial. */
    public Integer trialInfo;

    /** Unpaid: every template offers pro. */
    @Override
    public TemplateResult getTemplate(int kind, boolean flag) {
        return new TemplateResult("Get pro", null);
    }
}
