package app.ui;

/** Answers a request with a status code. */
public interface StatusProvider {
    Object getStatusCode(StatusRequest request);
}
