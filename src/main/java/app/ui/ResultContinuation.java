package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.io.IOException;

import kotlin.coroutines.Continuation;

/**
 * Resumption state for buildFairPrices; the first resume enters the build with this same object,
 * the next brings the build's outcome.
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

    public ResultContinuation(PurchaseScreenItems purchaseScreenItems, Continuation continuation) {
        super(continuation);
        this.screenItems = purchaseScreenItems;
    }

    @Override 
    public final Object invokeSuspend(Object obj) throws IOException {
        // The value must be stored before re-entering, because buildFairPrices is passed this object.
        this.result = obj;
        // Resumed again, this continuation holds the build's own outcome: it is handed on.
        if ((this.flags & Integer.MIN_VALUE) != 0) return obj;
        // sign bit marks the call as resumed through this continuation
        this.flags |= Integer.MIN_VALUE;
        return this.screenItems.buildFairPrices(new LocaleProvider(this.context), this);
    }
}
