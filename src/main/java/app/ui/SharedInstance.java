/*
 * A final class with no members, only its implicit public constructor.
 */
package app.ui;

public final class SharedInstance {
}
