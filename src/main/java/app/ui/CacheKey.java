package app.ui;

/** A key of ObjectHolder.getOrCreate's cache, equal only to itself. */
public class CacheKey {
}
