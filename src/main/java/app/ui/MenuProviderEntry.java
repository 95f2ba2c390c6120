package app.ui;

/** A menu provider added to a toolbar's menu. */
public final class MenuProviderEntry {
    public final MenuProvider provider;

    public MenuProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }
}
