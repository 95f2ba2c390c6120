/*
 * A non-final class implementing UsageBreakerListener that declares no members of its own.
 */
package app.ui;

public class UsageBreakerManager implements UsageBreakerListener {
}
