package app.ui;

/** What a list item stands for. */
public enum ItemKind {
    SEARCH
}
