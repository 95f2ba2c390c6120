/*
 * An empty class; ServiceFactories creates a new one for index 18.
 */
package app.ui;

public class SearchViewModel {
}
