package app.ui

import android.content.Context
import bitpit.launcher.R

/** The banner of a running trial: the days left. */
class TrialBannerItem(context: Context, val daysLeft: Int) : ListEntry {
  val text: String = context.resources.getQuantityString(R.plurals.purchase_trial_days_left, daysLeft, daysLeft)
}
