package app.ui

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** A dimension resource in whole pixels. */
fun Context.dimensionPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** Fills a two-part pattern (such as "%1$s · %2$s") with texts given as such or as string resources. */
fun Context.formatConcatenation(
    @StringRes pattern: Int,
    @StringRes firstRes: Int = 0,
    firstText: CharSequence? = null,
    @StringRes secondRes: Int = 0,
    secondText: CharSequence? = null,
): String = getString(pattern, firstText ?: getString(firstRes), secondText ?: getString(secondRes))
