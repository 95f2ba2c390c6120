/*
 * Has no fields or methods, and being final it cannot be subclassed.
 */
package app.ui;

public final class EventLogger {
}
