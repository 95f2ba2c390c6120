/*
 * An empty class that implements FavoritesRepository and adds no members.
 */
package app.ui;

public class FavoritesRepositoryImpl implements FavoritesRepository {
}
