/*
 * A non-final class that declares no fields, constructors or methods.
 */
package app.ui;

public class ToastPresenter {
}
