package app.ui;

import java.util.List;

/** A list of names and the id source that maps between them. */
public final class LookupHolder {
    public final LookupConfig config;
    public final List<String> names;

    public LookupHolder(LookupConfig config, List<String> names) {
        this.config = config;
        this.names = names;
    }
}
