package app.ui;

/** The app's purchase state. */
public interface PurchaseStatus {
}
