/*
 * An empty public class with no fields, methods or supertype.
 */
package app.ui;

public class BackupViewModel {
}
