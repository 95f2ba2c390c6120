package bitpit.launcher.ui

import android.os.Bundle
import app.ui.BaseActivity
import bitpit.launcher.R

/** The launcher's home screen: a search field on the wallpaper. */
class HomeActivity : BaseActivity() {
    /** Set when the home screen must rebuild its content on the next resume. */
    @JvmField
    var refreshPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
