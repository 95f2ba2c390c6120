package app.ui

import android.app.Activity

/** Asks for a review on the app's store page. */
class InAppReview {
    fun request(activity: Activity) = CommonUtils.openUrl(activity, "market://details?id=" + activity.packageName)
}
