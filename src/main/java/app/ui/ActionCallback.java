/*
 * A one-method callback that receives a single result of any type.
 */
package app.ui;

public interface ActionCallback {
    void handle(Object result);
}
