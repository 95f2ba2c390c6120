package app.ui;

import java.util.Map;

/** The named values of one request body. */
public final class Payload {
    public final Map<String, Object> fields;

    public Payload(Map<String, Object> fields) {
        this.fields = fields;
    }
}
