package app.ui

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import bitpit.launcher.R
import bitpit.launcher.ui.HomeActivity

/** The home screen's controls that the rest of the app drives; the shown HomeActivity attaches itself. */
class HomeController(val homeScreen: HomeScreen) {
    var activity: HomeActivity? = null

    /** Leaves search: the field is emptied and loses focus. */
    fun resetUi() {
        activity?.findViewById<EditText>(R.id.search_field)?.text?.clear()
        setSearchActive(false)
    }

    fun setSearchActive(active: Boolean) {
        val field = activity?.findViewById<EditText>(R.id.search_field) ?: return
        val keyboard = field.context.getSystemService(InputMethodManager::class.java)
        if (active) {
            field.requestFocus()
            keyboard.showSoftInput(field, 0)
        } else {
            field.clearFocus()
            keyboard.hideSoftInputFromWindow(field.windowToken, 0)
        }
    }
}
