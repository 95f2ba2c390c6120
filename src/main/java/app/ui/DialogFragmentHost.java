package app.ui;

/** A settings row whose dialog toggles another row, its builder. */
public class DialogFragmentHost extends AppSettingsRow {
    private final AppSettingsRow builder;

    public DialogFragmentHost(AppSettingsRow builder) {
        this.builder = builder;
    }

    public AppSettingsRow getBuilder() {
        return builder;
    }
}
