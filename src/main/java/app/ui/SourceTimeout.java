package app.ui;

/** The timeout of a source's reads; a new one sets none. */
public final class SourceTimeout {
}
