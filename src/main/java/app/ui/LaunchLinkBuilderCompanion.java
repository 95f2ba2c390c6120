package app.ui;

/** LaunchLinkBuilder's companion. */
public final class LaunchLinkBuilderCompanion {
}
