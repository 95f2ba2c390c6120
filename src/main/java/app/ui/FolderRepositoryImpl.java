/*
 * An empty class that implements FolderRepository and adds no members.
 */
package app.ui;

public class FolderRepositoryImpl implements FolderRepository {
}
