/*
 * An empty class that implements HiddenAppsRepository and adds no members.
 */
package app.ui;

public class HiddenAppsRepositoryImpl implements HiddenAppsRepository {
}
