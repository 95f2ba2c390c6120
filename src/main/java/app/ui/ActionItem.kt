package app.ui

import android.view.View
import androidx.annotation.DrawableRes

/** A tappable row with a text and an icon. */
class ActionItem(val index: Int, val text: String, @DrawableRes val icon: Int, val listener: View.OnClickListener) : ListEntry
