package app.ui;

/** A step of a task chain: takes a value and gives the task of its result. */
public interface ResultFunction {
    ResultTask apply(Object value);
}
