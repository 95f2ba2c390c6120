package app.ui;

/** An HTTP response as the image loader keeps it: status code and headers. */
public final class HttpResponse {
    public final int statusCode;
    public final HttpHeaders headers;

    public HttpResponse(int statusCode, HttpHeaders headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    /** A copy with other headers; mask marks the fields left at their defaults, the old values. */
    public static HttpResponse copyWithDefaults(HttpResponse response, HttpHeaders headers, int mask) {
        return new HttpResponse(response.statusCode, headers);
    }
}
