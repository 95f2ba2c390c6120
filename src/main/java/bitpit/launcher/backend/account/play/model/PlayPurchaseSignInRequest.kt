package bitpit.launcher.backend.account.play.model

import kotlinx.serialization.Serializable

/** A sign-in with a Play purchase: the product, its purchase token, the signing-in client and the account already signed in, if any. */
@Serializable
class PlayPurchaseSignInRequest(val productId: String, val purchaseToken: String, val client: String, val accountId: String?)
