package app.ui;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/** Writes a value as JSON: maps as objects, collections and arrays as arrays, numbers, booleans, null, and any other value as a string. */
public final class ValueWriter {
    public final Writer out;
    private final String indent;
    private final boolean lenient;
    private final boolean serializeNulls;
    private final boolean htmlSafe;
    private int depth;

    public ValueWriter(Writer out, String indent, boolean lenient, boolean serializeNulls, boolean htmlSafe) {
        this.out = out;
        this.indent = indent;
        this.lenient = lenient;
        this.serializeNulls = serializeNulls;
        this.htmlSafe = htmlSafe;
    }

    public void write(Object value) throws IOException {
        if (value == null || value instanceof Boolean) {
            out.write(String.valueOf(value));
        } else if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (!lenient && (Double.isNaN(number) || Double.isInfinite(number))) {
                throw new IllegalArgumentException("JSON forbids NaN and infinities: " + value);
            }
            out.write(value.toString());
        } else if (value instanceof Map) {
            boolean empty = open('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null || serializeNulls) {
                    empty = next(empty);
                    string(String.valueOf(entry.getKey()));
                    out.write(indent.isEmpty() ? ":" : ": ");
                    write(entry.getValue());
                }
            }
            close('}', empty);
        } else if (value instanceof Collection || value instanceof Object[]) {
            boolean empty = open('[');
            for (Object item : value instanceof Collection ? (Collection<?>) value : Arrays.asList((Object[]) value)) {
                empty = next(empty);
                write(item);
            }
            close(']', empty);
        } else {
            string(value.toString());
        }
    }

    public void close() throws IOException {
        out.close();
    }

    private boolean open(char bracket) throws IOException {
        out.write(bracket);
        depth++;
        return true;
    }

    private boolean next(boolean first) throws IOException {
        if (!first) {
            out.write(',');
        }
        newline();
        return false;
    }

    private void close(char bracket, boolean empty) throws IOException {
        depth--;
        if (!empty) {
            newline();
        }
        out.write(bracket);
    }

    private void newline() throws IOException {
        if (!indent.isEmpty()) {
            out.write('\n');
            out.write(indent.repeat(depth));
        }
    }

    private void string(String text) throws IOException {
        out.write('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029' || (htmlSafe && "<>&='".indexOf(c) >= 0)) {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
