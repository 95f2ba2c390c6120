/*
 * Declares no methods, so implementing it obliges a class to nothing.
 */
package app.ui;

public interface SinkBase {
}
