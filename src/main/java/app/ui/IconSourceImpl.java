package app.ui;

/** An icon source that holds its image. */
public final class IconSourceImpl implements IconSource {
    private final ImageHolder image;

    public IconSourceImpl(ImageHolder image) {
        this.image = image;
    }

    public ImageHolder getImage() {
        return image;
    }
}
