/*
 * Single-method callback whose onReady receives another ReadyCallback as its argument.
 */
package app.ui;

public interface ReadyCallback {
    void onReady(ReadyCallback callback);
}
