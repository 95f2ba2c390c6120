package app.ui;

/** The outcome of a possibly pending piece of work: a result or an exception, once complete. */
public final class ResultTask {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    synchronized void finish(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
    }
}
