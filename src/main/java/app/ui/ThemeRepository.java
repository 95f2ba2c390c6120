/*
 * An interface that declares no methods; ThemeRepositoryImpl implements it.
 */
package app.ui;

public interface ThemeRepository {
}
