package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.Writer;

/**
 * Gson's JSON writer over out: the indent of one level (empty for none), whether NaN and infinities
 * pass, whether null map values are written, whether HTML characters are escaped.
 */
public final class ValueWriter extends JsonWriter {
    public final Writer out;
    private final Gson gson;

    public ValueWriter(Writer out, String indent, boolean lenient, boolean serializeNulls, boolean htmlSafe) {
        super(out);
        this.out = out;
        setIndent(indent);
        GsonBuilder builder = new GsonBuilder();
        if (lenient) {
            builder.serializeSpecialFloatingPointValues();
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        if (!htmlSafe) {
            builder.disableHtmlEscaping();
        }
        this.gson = builder.create();
    }

    /** Writes the value as Gson.toJson does. */
    public void write(Object value) {
        gson.toJson(value, value == null ? Object.class : value.getClass(), this);
    }
}
