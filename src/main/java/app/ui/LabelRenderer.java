/*
 * An empty, non-final class with no members, state or behaviour.
 */
package app.ui;

public class LabelRenderer {
}
