package app.ui

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable

/** An animated icon that loops through its frames; with [eagerOpen] it starts running at once. */
class IconAnimation(frames: List<Bitmap>, eagerOpen: Boolean) : AnimationDrawable() {
    init {
        for (frame in frames) addFrame(BitmapDrawable(null, frame), FRAME_MILLIS)
        if (eagerOpen) start()
    }

    private companion object {
        const val FRAME_MILLIS = 120
    }
}
