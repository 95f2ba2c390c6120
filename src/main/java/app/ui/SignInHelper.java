/*
 * Declares no fields or methods; instances carry no state at all.
 */
package app.ui;

public class SignInHelper {
}
