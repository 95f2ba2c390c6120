package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

/** An HTTP/2 connection's push state: its frame writer and the ids of the pushed streams still pending. */
public final class TokenStore {
    public final FrameWriter writer;
    public final Set<Integer> pending = new LinkedHashSet<>();

    public TokenStore(FrameWriter writer) {
        this.writer = writer;
    }
}
