/*
 * An interface that declares no methods; UsageBreakerManager implements it.
 */
package app.ui;

public interface UsageBreakerListener {
}
