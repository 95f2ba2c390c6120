/*
 * An empty class that implements IconCache, which requires no methods.
 */
package app.ui;

public class IconCacheImpl implements IconCache {
}
