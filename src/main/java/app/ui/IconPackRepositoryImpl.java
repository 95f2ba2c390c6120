/*
 * An empty class that implements IconPackRepository, which requires no methods.
 */
package app.ui;

public class IconPackRepositoryImpl implements IconPackRepository {
}
