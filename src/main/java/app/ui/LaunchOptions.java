package app.ui;

/** Options for starting an operation. */
public class LaunchOptions {
}
