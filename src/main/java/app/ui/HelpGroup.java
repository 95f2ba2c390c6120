package app.ui;

/** The help list's groups, in the order they are shown. */
public enum HelpGroup {
    BASICS,
    SEARCH,
    DEBUG_VERSION_ONLY
}
