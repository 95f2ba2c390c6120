/*
 * Implements SettingsStore, which asks for no methods, and adds no members.
 */
package app.ui;

public class SettingsStoreImpl implements SettingsStore {
}
