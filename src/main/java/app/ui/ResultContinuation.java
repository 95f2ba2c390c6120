package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.io.IOException;

/**
 * Resumption state for buildItems; each resume re-enters buildItems with this same object.
 */
public final class ResultContinuation extends ContinuationBase {
    public Context context;
    public Object result;
    public final PurchaseScreenItems screenItems;
    public SpannableStringBuilder text;
    public ItemSection state;
    public FairPrice fairPrice;
    public int index;
    public int flags;

    public ResultContinuation(PurchaseScreenItems purchaseScreenItems, ContinuationBase continuation) {
        super(continuation);
        this.screenItems = purchaseScreenItems;
    }

    @Override 
    public final Object resumeWith(Object obj) throws IOException {
        // The value must be stored before re-entering, because buildItems is passed this object.
        this.result = obj;
        // sign bit marks the call as resumed through this continuation
        this.flags |= Integer.MIN_VALUE;
        return this.screenItems.buildItems(null, this);
    }
}
