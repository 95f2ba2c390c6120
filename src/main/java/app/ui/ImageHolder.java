package app.ui;

/** An icon image. */
public class ImageHolder {
}
