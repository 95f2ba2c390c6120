package app.ui;

/**
 * Receives a result that comes later (a read's answer, an upload's outcome) and keeps it. kind and
 * mapper are the caller's own: what the result is for, and what turns it.
 */
public class ResultCallback {
    public final int kind;
    public final Object mapper;
    public Object result;

    public ResultCallback(int kind, Object mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    public void deliverResult(Object result) {
        this.result = result;
    }
}
