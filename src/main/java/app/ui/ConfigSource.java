package app.ui;

/** A source of configuration; SelectorFunction does not keep it. */
public interface ConfigSource {
}
