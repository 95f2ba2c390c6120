package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas

/** Renders an icon's animation frames: [frameCount] square bitmaps. */
internal class FrameScheduler(private val frameCount: Int) {
    fun schedule(size: Int, frame: IconFrame): List<Bitmap> = List(frameCount) { index ->
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it), index) }
    }
}
