package app.ui;

/** Maps one double to another. */
public interface PowerFunction {
    double apply(double value);
}
