package bitpit.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** The account backend's answer to a sign-in: the session token, or the error when it refused. */
@Serializable
class AuthenticationResponse(val token: String? = null, val error: String? = null)
