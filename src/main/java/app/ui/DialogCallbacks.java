package app.ui;

/** The owner that shows a DialogBuilder2's dialog (DialogHost). */
public interface DialogCallbacks {
}
