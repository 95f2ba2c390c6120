package bitpit.launcher.backend.takeout.model;

import app.ui.TokenErrorCode;
import kotlinx.serialization.KSerializer;

/** The companion of the takeout request's error code: gives its serializer. */
public final class TakeoutRequestError$Companion {
    public KSerializer<TokenErrorCode> serializer() {
        return (KSerializer<TokenErrorCode>) TokenErrorCode.errorMetadata.getValue();
    }
}
