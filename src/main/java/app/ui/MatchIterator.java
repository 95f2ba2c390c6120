/*
 * Takes the list's iterator once at construction, so it walks the matches a single time in list
 * order and cannot restart.
 */
package app.ui;

import java.util.Iterator;
import java.util.regex.MatchResult;

/** Iterates a MatchList. */
public final class MatchIterator {
    private final Iterator<MatchResult> iterator;

    public MatchIterator(MatchList matches) {
        this.iterator = matches.iterator();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public MatchResult next() {
        return iterator.next();
    }
}
