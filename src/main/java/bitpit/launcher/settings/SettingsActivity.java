package bitpit.launcher.settings;

import app.ui.BaseActivity;

/** The settings activity that settings pages build their screens for. */
public class SettingsActivity extends BaseActivity {
}
