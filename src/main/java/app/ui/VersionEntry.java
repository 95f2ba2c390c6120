package app.ui;

/** A library version that the user agent names (registered in a DependencyContainer). */
public class VersionEntry {
}
