package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A review's author, text, author picture and, when not 0, the publication's logo. */
class ReviewData(@StringRes val authorRes: Int, @StringRes val textRes: Int, @DrawableRes val avatarRes: Int, @DrawableRes val logoRes: Int)
