package app.ui;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Decodes a service's JSON response with the given serializer (index 22). */
public final class ResponseSerializer {
    private final KSerializer serializer;

    public ResponseSerializer(int index, KSerializer serializer) {
        this.serializer = serializer;
    }

    public Object decode(String body) {
        return Json.Default.decodeFromString(serializer, body);
    }
}
