/*
 * Implements ShortcutRepository, which asks for no methods, and adds no members.
 */
package app.ui;

public class ShortcutRepositoryImpl implements ShortcutRepository {
}
