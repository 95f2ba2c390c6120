package app.ui;

/** A dialog button's action; it gets the controller of the dialog that was clicked. */
public interface ClickListener {
    void onClick(DialogController controller);
}
