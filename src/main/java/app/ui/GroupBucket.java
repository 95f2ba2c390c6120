package app.ui;

import java.util.ArrayList;

/** The entries of one package, summaries and children alike. */
public final class GroupBucket {
    public final ArrayList entries = new ArrayList<>();
}
