/*
 * A concrete SearchIndex that adds nothing, so an index can be created.
 */
package app.ui;

public class SearchIndexImpl extends SearchIndex {
}
