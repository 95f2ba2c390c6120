package app.ui

import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle

/** Adds screens over the home screen's content through the platform fragment manager. */
class ScreenTransaction(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun add(arguments: Bundle?, screen: Class<out Fragment>, tag: String) {
        transaction.add(android.R.id.content, screen.getDeclaredConstructor().newInstance().apply { this.arguments = arguments }, tag)
    }

    /** Back removes the screen again. */
    fun addToBackStack() {
        transaction.addToBackStack(null)
    }

    fun commit() {
        transaction.commit()
    }
}
