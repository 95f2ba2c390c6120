/*
 * Declares an empty public class, holding no state or behaviour.
 */
package app.ui;

public class DrawerViewModel {
}
