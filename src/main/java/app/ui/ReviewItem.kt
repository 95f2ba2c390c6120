package app.ui

import android.graphics.drawable.Drawable

/** A quoted review with its author's picture. */
class ReviewItem(val index: Int, val author: String, val text: String, val avatar: Drawable) : ListEntry
