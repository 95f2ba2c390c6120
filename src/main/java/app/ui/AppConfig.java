/*
 * An empty final class: it has no members and cannot be subclassed.
 */
package app.ui;

public final class AppConfig {
}
