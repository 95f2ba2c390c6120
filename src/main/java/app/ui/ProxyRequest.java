package app.ui;

/** A named directive requested of a format builder; it reads as its name. */
public record ProxyRequest(String name) {
    @Override
    public String toString() {
        return name;
    }
}
