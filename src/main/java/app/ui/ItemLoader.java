/*
 * Resolves package names to app labels with a hand-driven suspending state machine whose progress
 * lives in a LoadRequest. Each lookup runs inside withContext on the IO dispatcher. If a lookup
 * suspends, load returns the suspended marker and is later called again with the same LoadRequest,
 * which resumes at the stored index.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Loads the app labels of its package names, one at a time off the caller's thread, into its target. */
public final class ItemLoader {
    public final Context context;
    public final List items;
    public final LoadTarget target;

    public ItemLoader(Context context, List items, LoadTarget target) {
        this.context = context;
        this.items = items;
        this.target = target;
    }

    /** Suspending: loads every label (null for a package that is not installed); finishes with the count. */
    public Object load(Continuation completion) {
        LoadRequest c;
        // A LoadRequest whose label has the sign bit set is a resumption. Clearing that bit
        // restores the real state number.
        if (completion instanceof LoadRequest && (((LoadRequest) completion).label & Integer.MIN_VALUE) != 0) {
            c = (LoadRequest) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new LoadRequest(this, completion);
        }
        Object result = c.result;
        ResultChecks.throwOnFailure(result);
        // State 0 is the first entry. Copying the list into an array fixes the element count. For
        // an empty list the loop is skipped, the count is 0, and the target gets an empty array.
        if (c.label == 0) {
            c.context = context;
            c.items = items;
            c.target = target;
            c.elements = items.toArray();
            c.results = new Object[c.elements.length];
        } else {
            // On resumption, the value withContext delivered belongs to the element at the saved
            // index, which then advances.
            c.results[c.index++] = result;
        }
        while (c.index < c.elements.length) {
            PackageManager pm = c.context.getPackageManager();
            String packageName = (String) c.elements[c.index];
            // Set before the call so that a resumption takes the branch that stores the result.
            c.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), (scope, k) -> {
                try {
                    return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }, c);
            if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return result;
            }
            c.results[c.index++] = result;
        }
        c.count = c.index;
        c.timestamp = System.currentTimeMillis();
        c.target.items = c.results;
        c.target.timestamp = c.timestamp;
        // The count is returned boxed. It equals the number of elements, including those whose
        // label came back null.
        return c.count;
    }
}
