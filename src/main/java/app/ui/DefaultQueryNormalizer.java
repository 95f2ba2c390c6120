package app.ui;

import java.util.Locale;

public final class DefaultQueryNormalizer implements QueryNormalizer {
    /** The query trimmed and in lower case, or null for null; the flag is unused. */
    public String normalize(String query, boolean flag) {
        return query == null ? null : query.trim().toLowerCase(Locale.ROOT);
    }
}
