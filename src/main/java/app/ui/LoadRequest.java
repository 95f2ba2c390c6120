/*
 * Coroutine continuation holding the suspended state of ItemLoader.load, with its saved locals
 * kept in these public fields. invokeSuspend stores the resumed result and re-enters load with
 * this same object.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public final class LoadRequest extends ContinuationBase {
    public int index;
    public Context context;
    public int label;
    public List items;
    public Object[] elements;
    public int count;
    public long timestamp;
    public LoadTarget target;
    public Object result;
    public Object[] results;
    public final ItemLoader loader;

    public LoadRequest(ItemLoader loader, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so the loader picks up from its saved state.
        this.label |= Integer.MIN_VALUE;
        // load reads this continuation's label and fields to carry on from the point where it
        // suspended.
        return this.loader.load(this);
    }
}
