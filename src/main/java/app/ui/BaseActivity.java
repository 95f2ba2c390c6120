package app.ui;

import android.app.Activity;

/** Base of the launcher's activities. */
public abstract class BaseActivity extends Activity {
}
