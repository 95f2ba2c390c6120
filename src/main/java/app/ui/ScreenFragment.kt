package app.ui

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** A full-screen page with its text; opened on its own (standalone), a tap closes it. */
open class ScreenFragment(private val textRes: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(textRes)
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            if (arguments?.getBoolean("argument_was_launched_as_standalone") == true) {
                setOnClickListener { fragmentManager.popBackStack() }
            }
        }
}
