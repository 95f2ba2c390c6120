package app.ui

import android.os.Build

/** What the device's Android version offers. */
object ApiLevel {
    val isAtLeastR get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    val supportsUsageStats get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
}
