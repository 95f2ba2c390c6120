package app.ui;

/** A locale as a format builder takes it: its language tag. */
public final class LocaleValue {
    public final ProxyRequest tag;

    public LocaleValue(ProxyRequest tag) {
        this.tag = tag;
    }
}
