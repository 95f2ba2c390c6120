package app.ui;

/** The function call in the expression's text; the functions here do not read it. */
public final class FunctionArgs {
}
