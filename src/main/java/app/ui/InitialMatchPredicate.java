package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Passes an entry that has a word starting with the character, ignoring case, once for each entry id. */
public final class InitialMatchPredicate implements Function1<Object, Boolean> {
    private final char initial;
    private final Set<String> seen;

    public InitialMatchPredicate(char initial, Set<String> seen) {
        this.initial = initial;
        this.seen = seen;
    }

    @Override
    public Boolean invoke(Object value) {
        SearchEntry entry = (SearchEntry) value;
        for (Number offset : (List<Number>) entry.key.offsets.getValue()) {
            if (Character.toLowerCase(entry.key.getText().charAt(offset.intValue())) == Character.toLowerCase(initial)) {
                return seen.add(entry.id);
            }
        }
        return false;
    }
}
