/*
 * Declares nothing: an empty public class with no members.
 */
package app.ui;

public class AppSorter {
}
