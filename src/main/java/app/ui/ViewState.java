package app.ui;

/** A layout and the visibility mode it is expected to be in (2 visible, 3 gone, 4 invisible). */
public class ViewState {
    public ViewLayout layout;
    public int mode;
}
