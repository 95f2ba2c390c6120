/*
 * A concrete NotesRepository with no members; ModuleFactories case 23 creates it.
 */
package app.ui;

public class NotesRepositoryImpl implements NotesRepository {
}
