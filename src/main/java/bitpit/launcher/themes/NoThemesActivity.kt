package bitpit.launcher.themes

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import bitpit.launcher.R

/** Shown in place of the theme gallery when there are no themes. */
class NoThemesActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.no_themes) })
    }
}
