/*
 * A class with no members, implementing only SearchHistoryListener.
 */
package app.ui;

public class SearchHistoryManager implements SearchHistoryListener {
}
