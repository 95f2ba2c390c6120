/*
 * An interface declaring no methods, so implementing it imposes no obligations.
 */
package app.ui;

public interface LabelRepository {
}
