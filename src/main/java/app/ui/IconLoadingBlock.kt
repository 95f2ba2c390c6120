package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import kotlinx.coroutines.CoroutineScope

/** Loads an icon and sizes it to a square of the given pixels. */
class IconLoadingBlock(private val lookup: ResourceLookup, @DrawableRes private val id: Int, private val size: Int) :
    suspend (CoroutineScope) -> Drawable {
  override suspend fun invoke(scope: CoroutineScope): Drawable = lookup.getDrawable(id).apply { setBounds(0, 0, size, size) }
}
