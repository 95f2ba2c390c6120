/*
 * An empty class that implements GestureSettings and adds no members.
 */
package app.ui;

public class GestureSettingsImpl implements GestureSettings {
}
