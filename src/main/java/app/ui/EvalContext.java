package app.ui;

/** The expression being evaluated: turns a function's results into values. */
public class EvalContext {
    public Value wrap(Object result) {
        return new Value(result);
    }
}
