/*
 * Implements a ValueSupplier whose get() does one of two jobs, fixed by the constructor used. The
 * five-argument constructor sets kind 0: get() releases a port on the TokenIndex, resets the store
 * writer's stream for the start id, removes that id from the store's pending entries and returns
 * Unit. The four-argument constructor sets kind 1: get() builds a mismatch message from the spec's
 * expected value and a slice of the input.
 */
package app.ui;

import java.io.IOException;

import kotlin.Unit;

// Deferred task: kind 0 drops pushed data and resets the stream, other kinds build an "Expected ... but got ..." message
public final class ExpectedTokenMessage implements ValueSupplier {
    public final int kind;
    public final Object holder;
    public final int start;
    public final Object second;
    public final int count;

    public ExpectedTokenMessage(TokenSpec spec, CharSequence input, int start, int count) {
        this.kind = 1;
        this.holder = spec;
        this.second = input;
        this.start = start;
        this.count = count;
    }

    public ExpectedTokenMessage(TokenStore store, int start, TokenIndex index, int count, boolean flag) {
        this.kind = 0;
        this.holder = store;
        this.start = start;
        this.second = index;
        this.count = count;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                TokenStore store = (TokenStore) holder;
                int start = this.start;
                TokenIndex index = (TokenIndex) second;
                int count = this.count;

                try {
                    // keeps the IOException handler reachable
                    if (false) {
                        throw (IOException) null;
                    }
                    index.releasePort(count);
                    // The id passed in as start selects the stream to reset, and the same id is
                    // then removed from pending.
                    store.writer.resetStream(start, 9);
                    // The removal holds the store's monitor, so it is serialized with any other
                    // code that synchronizes on the same store.
                    synchronized (store) {
                        store.pending.remove(start);
                    }
                } catch (IOException ignored) {
                }
                return Unit.INSTANCE;
            }

            default: {
                // Any kind other than 0 lands here; only the four-argument constructor produces
                // such a kind.
                TokenSpec spec = (TokenSpec) holder;
                CharSequence input = (CharSequence) second;
                // The slice runs from start up to start + count + 1, so it holds count + 1
                // characters: start 3 and count 2 give the characters at 3, 4 and 5.
                return "Expected " + spec.expected + " but got " +
                        input.subSequence(start, count + start + 1).toString();
            }
        }
    }
}
