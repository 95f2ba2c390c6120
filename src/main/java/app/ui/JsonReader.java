package app.ui;

import kotlinx.serialization.json.JsonElement;

/** Checks on JSON elements read from a reply. */
public final class JsonReader {
    private JsonReader() {
    }

    /** Fails because the element is not of the expected JSON type. */
    public static void fail(JsonElement element, String expected) {
        throw new IllegalArgumentException("Element " + element.getClass().getSimpleName() + " is not a " + expected);
    }
}
