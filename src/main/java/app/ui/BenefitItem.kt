package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/** A benefit with its icon: a title and summary from resources, or a subtitle and summary text as given. */
class BenefitItem(
        context: Context,
        val section: ItemSection,
        val index: Int,
        val icon: Drawable,
        @StringRes title: Int = 0,
        @StringRes summary: Int = 0,
        val subtitle: CharSequence? = null,
        summaryText: CharSequence? = null,
) : ListEntry {
  val title: CharSequence? = if (title != 0) context.getText(title) else null
  val summary: CharSequence? = if (summary != 0) context.getText(summary) else summaryText
}
