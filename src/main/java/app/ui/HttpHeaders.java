package app.ui;

import java.util.List;
import java.util.Map;

/** HTTP headers: each name with its values. */
public final class HttpHeaders {
    public final Map<String, List<String>> map;

    public HttpHeaders(Map<String, List<String>> map) {
        this.map = map;
    }
}
