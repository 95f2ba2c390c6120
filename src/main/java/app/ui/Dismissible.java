/*
 * Declares one method, dismiss, taking no arguments and returning nothing.
 */
package app.ui;

public interface Dismissible {
    void dismiss();
}
