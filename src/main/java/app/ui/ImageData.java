package app.ui;

/** Image data an icon provider may be asked to handle. */
public interface ImageData {
}
