package bitpit.launcher.themes;

import app.ui.BaseActivity;
import app.ui.ThemesCompanion;

/** The themes screen. */
public class ThemesActivity extends BaseActivity {
    public static final ThemesCompanion Companion = new ThemesCompanion();
}
