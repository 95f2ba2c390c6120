package app.ui

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Stand-in for the app's Play billing client (the billing service cannot be had here): the store owns no
 * purchases, so every query answers unpaid. Its debug toggles are stored flags only; none grants pro.
 */
class BillingManager(private val prefs: SharedPreferences, private val proStatus: ProStatusController) {
    fun toggleDebugPurchases() = PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.DEBUG_PURCHASES", false)

    /** Flips the debug purchase flags at once; null when they cannot be written. */
    fun togglePurchaseFlags(): Boolean? {
        val enabled = !prefs.getBoolean(PURCHASE_FLAGS, false)
        return if (prefs.edit().putBoolean(PURCHASE_FLAGS, enabled).commit()) enabled else null
    }

    /** Queries the store's purchases again and caches them: there are none, so the status is unpaid. */
    fun refresh(listener: Any?, source: Int) {
        prefs.edit { putStringSet(CACHE, emptySet()) }
        proStatus.setProStatus(ProStatus(false))
    }

    /** Consumes every owned purchase so it can be bought again. */
    fun consumePurchases() = refresh(null, 2)

    fun clearPurchaseCache() = prefs.edit { remove(CACHE) }

    private companion object {
        const val PURCHASE_FLAGS = "bitpit.launcher.key.DEBUG_PURCHASE_FLAGS"
        const val CACHE = "bitpit.launcher.key.PURCHASE_CACHE"
    }
}
