/*
 * A non-final class implementing ThemeRepository that declares no members of its own.
 */
package app.ui;

public class ThemeRepositoryImpl implements ThemeRepository {
}
