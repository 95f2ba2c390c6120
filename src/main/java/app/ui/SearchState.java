/*
 * An empty class; ScopedFactories creates a new one for index 21.
 */
package app.ui;

public class SearchState {
}
