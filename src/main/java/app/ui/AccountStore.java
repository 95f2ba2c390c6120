/*
 * An empty public class; it holds no state and no methods.
 */
package app.ui;

public class AccountStore {
}
