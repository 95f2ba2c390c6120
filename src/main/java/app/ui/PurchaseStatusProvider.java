package app.ui;

/** A purchase state that offers the purchase template shown as a dialog's primary button. */
public interface PurchaseStatusProvider {
    TemplateResult getTemplate(int kind, boolean flag);
}
