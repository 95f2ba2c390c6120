/*
 * An interface with no members, implemented by SearchHistoryManager.
 */
package app.ui;

public interface SearchHistoryListener {
}
