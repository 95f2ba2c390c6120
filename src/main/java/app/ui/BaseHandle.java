/*
 * An abstract base type that has no state or behaviour of its own.
 */
package app.ui;

public abstract class BaseHandle {
}
