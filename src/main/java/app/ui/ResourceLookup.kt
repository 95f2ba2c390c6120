package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/** Loads the app's drawables, each a fresh copy that may be sized without touching others. */
class ResourceLookup(private val context: Context) {
  fun getDrawable(@DrawableRes id: Int): Drawable = context.getDrawable(id)!!.mutate()
}
