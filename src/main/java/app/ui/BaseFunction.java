package app.ui;

/** A function of the expression language: from its argument values to a value. */
public abstract class BaseFunction {
    public abstract Value evaluate(EvalContext context, FunctionArgs args, Value... values);
}
