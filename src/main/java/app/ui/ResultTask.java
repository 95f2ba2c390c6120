package app.ui;

/** The outcome of a possibly pending piece of work: a result or an exception, once complete. */
public final class ResultTask {
    private Object result;
    private Exception exception;

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    synchronized void finish(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }
}
