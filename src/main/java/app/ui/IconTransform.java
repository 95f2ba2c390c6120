package app.ui;

/** How an icon is to be shaped when it is loaded. */
public class IconTransform {
}
