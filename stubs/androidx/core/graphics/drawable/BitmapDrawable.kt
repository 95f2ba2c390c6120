@file:JvmName("BitmapDrawableKt")

// Stand-in for androidx.core's drawable extensions (core-ktx, an AAR): a bitmap as a drawable.
package androidx.core.graphics.drawable

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toDrawable(resources: Resources): BitmapDrawable = BitmapDrawable(resources, this)
