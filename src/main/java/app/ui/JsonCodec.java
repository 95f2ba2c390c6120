package app.ui;

import org.json.JSONObject;

/** Writes a Payload as a JSON object. */
public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec();

    public String encode(Payload payload) {
        return new JSONObject(payload.fields).toString();
    }
}
