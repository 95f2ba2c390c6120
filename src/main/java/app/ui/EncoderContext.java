package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects encoded fields by name, in the order they are added. */
public class EncoderContext {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public EncoderContext add(FieldKey key, Object value) {
        fields.put(key.name, value);
        return this;
    }
}
