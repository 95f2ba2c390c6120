package bitpit.launcher.themes;

import app.ui.BaseActivity;

/** The themes screen. */
public class ThemesActivity extends BaseActivity {
}
