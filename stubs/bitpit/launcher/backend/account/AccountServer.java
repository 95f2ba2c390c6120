// Stand-in for the account backend server (the app maker's, not to be had here). It answers over the
// same serialized form: it reads a Play purchase sign-in request and answers an AuthenticationResponse.
// Verifying purchases is a licence check, so it signs nobody in: every purchase sign-in is refused,
// with no token and the reason. Another endpoint answers NOT_FOUND.
package bitpit.launcher.backend.account;

import bitpit.launcher.backend.account.model.AuthenticationResponse;
import bitpit.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class AccountServer implements Function2<String, String, String> {
    public static final String PURCHASE_SIGN_IN = "/v1/account/play/purchase-sign-in";

    @Override
    public String invoke(String path, String body) {
        AuthenticationResponse response;
        if (PURCHASE_SIGN_IN.equals(path)) {
            PlayPurchaseSignInRequest request = Json.Default.decodeFromString(PlayPurchaseSignInRequest.Companion.serializer(), body);
            response = new AuthenticationResponse(null, "Purchase of " + request.getProductId() + " not verified for account " + request.getAccountId());
        } else {
            response = new AuthenticationResponse(null, "NOT_FOUND");
        }
        return Json.Default.encodeToString(AuthenticationResponse.Companion.serializer(), response);
    }
}
