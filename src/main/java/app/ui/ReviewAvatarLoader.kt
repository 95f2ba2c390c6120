/*
 * Draws the loaded author picture into a square bitmap that shades an oval, then, if a logo
 * resource is set, stacks the loaded logo over it as a second layer.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import kotlinx.coroutines.CoroutineScope

/** Loads a review author's picture cut to the shape, with the publication's logo at its lower end when there is one. */
class ReviewAvatarLoader(private val items: PurchaseScreenItems, private val data: ReviewData, private val shape: AvatarShape) :
    suspend (CoroutineScope) -> Drawable {
  override suspend fun invoke(scope: CoroutineScope): Drawable {
    val picture = items.loadIcon(data.avatarRes)
    // The picture's bounds width sets both sides, so a 96-wide picture gives a 96x96 bitmap and
    // result.
    val size = picture.bounds.width()
    val avatar: Drawable =
        when (shape) {
          AvatarShape.CIRCLE ->
              ShapeDrawable(OvalShape()).apply {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                picture.draw(Canvas(bitmap))
                paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
              }
        }
    // 0 means there is no logo, so the bare oval is returned.
    if (data.logoRes == 0) return avatar.apply { setBounds(0, 0, size, size) }
    return LayerDrawable(arrayOf(avatar, items.loadIcon(data.logoRes))).apply {
      // Layer 1 is the logo, sized to half a side: 48x48 on a 96-px avatar, placed in the
      // bottom-end corner.
      setLayerSize(1, size / 2, size / 2)
      setLayerGravity(1, Gravity.BOTTOM or Gravity.END)
      setBounds(0, 0, size, size)
    }
  }
}
