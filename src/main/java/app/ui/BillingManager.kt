package app.ui

import android.content.SharedPreferences
import bitpit.launcher.backend.account.AccountServer
import bitpit.launcher.backend.account.model.AuthenticationResponse
import bitpit.launcher.niagarald.AccountBackend

/**
 * Stand-in for the app's Play billing client (the billing service cannot be had here): the store owns no
 * purchases. Pro comes only from the account backend verifying a purchase stored in the app database's
 * Purchase table. Its debug toggles are stored flags only; none grants pro.
 */
class BillingManager(private val prefs: SharedPreferences, private val proStatus: ProStatusController,
    private val database: AppDatabase, private val backend: AccountBackend, private val session: SessionState) {
    fun toggleDebugPurchases() = PrefUtils.toggleBoolean(prefs, "bitpit.launcher.key.DEBUG_PURCHASES", false)

    /** Flips the debug purchase flags at once; null when they cannot be written. */
    fun togglePurchaseFlags(): Boolean? {
        val enabled = !prefs.getBoolean(PURCHASE_FLAGS, false)
        return if (prefs.edit().putBoolean(PURCHASE_FLAGS, enabled).commit()) enabled else null
    }

    /** Signs each stored purchase in on the account backend: pro only when it verifies one. */
    suspend fun refresh(listener: Any?, source: Int) {
        val responses = (TaskDispatcher(27).invoke(database) as List<*>).map { purchase ->
            (backend.purchaseSignIn(RequestContext(AccountServer.PURCHASE_SIGN_IN), purchase as PurchaseRecord, session) as AuthenticationResponse)
                .also { Logger.log("${TaskDispatcher(16).invoke(purchase)}: ${it.error}") }
        }
        proStatus.setProStatus(ProStatus(responses.any { it.token != null }))
    }

    /** Consumes every owned purchase so it can be bought again. */
    suspend fun consumePurchases() = refresh(null, 2)

    /** Deletes the stored purchases. */
    fun clearPurchaseCache() = TaskDispatcher(-1).invoke(database)

    private companion object {
        const val PURCHASE_FLAGS = "bitpit.launcher.key.DEBUG_PURCHASE_FLAGS"
    }
}
