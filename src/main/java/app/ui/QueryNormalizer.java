package app.ui;

/** Makes typed queries comparable with indexed text. */
public interface QueryNormalizer {
}
