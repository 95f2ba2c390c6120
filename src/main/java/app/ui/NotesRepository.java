/*
 * An interface with no methods; NotesRepositoryImpl implements it.
 */
package app.ui;

public interface NotesRepository {
}
