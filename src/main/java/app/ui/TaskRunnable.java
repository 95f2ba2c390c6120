/*
 * Bundles many small deferred jobs into one Runnable, chosen by an integer kind, with each kind
 * casting the payload to the type it expects. The jobs hide a chip or button and deliver a pending
 * string or a snapshot of cached values to a callback. Others dismiss, refresh, scroll a wallpaper
 * grid to a matching page, or animate a lone child view, and the default posts a follow-up step. A
 * kind paired with the wrong payload type fails with ClassCastException only when run.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    /**
     * Kinds 0 through 8 have their own cases; any other value, negatives included, falls to the
     * default case, which expects a ControllerHolder.
     */
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((Chip) this.payload).setVisibility(View.GONE);
                return;
            }
            case 1: {
                FabHolder fabHolder = (FabHolder) this.payload;
                // The button is left alone once the activity is destroyed.
                if (!fabHolder.activity.isDestroyed()) {
                    fabHolder.fab.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 2: {
                boolean changed = true;
                String value = null;
                PendingRequest request = (PendingRequest) this.payload;
                // The value is read and its mark cleared under the state's lock, so a later run
                // sees it unmarked and delivers nothing. The callback runs after the lock is
                // released.
                synchronized (request.state) {
                    if (request.state.isMarked()) {
                        value = (String) request.state.getReference();
                        request.state.set(value, false);
                    } else {
                        changed = false;
                    }
                }
                if (changed) {
                    request.callback.onResult(request.key, value);
                }
                return;
            }
            case 3: {
                Map snapshot = null;
                ResultCache cache = (ResultCache) this.payload;
                // The pending reference is cleared before the cache lock is taken.
                cache.pendingRef.set(null);
                synchronized (cache) {
                    if (cache.entries.isMarked()) {
                        CacheEntry entry = (CacheEntry) cache.entries.getReference();
                        synchronized (entry) {
                            // The values are copied under the entry's lock and wrapped read-only,
                            // so the callback gets a snapshot unaffected by later changes to the
                            // entry.
                            snapshot = Collections.unmodifiableMap(new HashMap<>(entry.values));
                        }
                        AtomicMarkableReference entries = cache.entries;
                        // Only the mark is cleared; the same entry stays referenced.
                        entries.set((CacheEntry) entries.getReference(), false);
                    }
                }
                // A null snapshot means the cache was unmarked, so no callback is made.
                if (snapshot != null) {
                    PendingRequest request = cache.request;
                    request.callback.onLoaded(request.key, snapshot, cache.key);
                }
                return;
            }
            case 4: {
                ((Dismissible) this.payload).dismiss();
                return;
            }
            case 5: {
                ((Refreshable) this.payload).refresh();
                return;
            }
            case 6: {
                ScrollTarget scrollTarget = (ScrollTarget) this.payload;
                WallpaperCollectionActivity activity = scrollTarget.activity;
                ArrayList list = scrollTarget.list;
                if (!list.isEmpty()) {
                    Iterator iterator = scrollTarget.pages.iterator();
                    Target match;
                    do {
                        if (!iterator.hasNext()) {
                            // A list with no matching page throws instead of returning quietly.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        match = (Target) iterator.next();
                    } while (!Intrinsics.areEqual(ListHelper.copyOf(list), match.id));
                    SegmentedList slots = scrollTarget.slots;
                    TargetType type = match.type;
                    Object[] tail = slots.tail;
                    Object[] head = slots.head;
                    int index;
                    // Look in the head segment first, then in the tail segment shifted behind the head
                    if (tail != null) {
                        // With a tail, the head is searched first. A tail hit is mapped behind the
                        // head: for example, headSize 5, tailStart 2 and a hit at tail index 4
                        // give 4 - 2 + 5 = 7.
                        index = slots.indexIn(type, head, 0, slots.headSize, 4);
                        if (index == -1) {
                            int tailIndex = slots.indexIn(type, slots.tail, slots.tailStart, slots.tailEnd, 4);
                            if (tailIndex != -1) {
                                index = tailIndex - slots.tailStart + slots.headSize;
                            } else {
                                index = -1;
                            }
                        }
                    } else {
                        // Without a tail, the head array alone is searched up to the full size.
                        index = slots.indexIn(type, head, 0, slots.size, 4);
                    }
                    // If no slot has the page's type, neither the transition nor the scroll
                    // happens.
                    if (index == -1) {
                        return;
                    }
                    TransitionHolder transition = activity.transition;
                    // The 300 ms transition starts only when its progress is not already 1.
                    if (transition.getProgress() != 1.0F) {
                        transition.setTransitionDuration(300);
                        transition.start();
                    }
                    RecyclerView grid = activity.grid;
                    // Targets at or after the first visible position are shifted by 3. For
                    // example, with first visible 10, index 12 scrolls to 15, while index 4
                    // scrolls to 4.
                    grid.scrollToPosition(index
                            >= ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition()
                            ? index + 3 : index);
                }
                return;
            }
            case 7: {
                ViewGroup group = ((GroupHolder) this.payload).group;
                ChildView childView = null;
                // Animation happens only when the group has exactly one child and that child is a
                // ChildView.
                if (group.getChildCount() == 1 && group.getChildAt(0) instanceof ChildView) {
                    childView = (ChildView) group.getChildAt(0);
                }
                if (childView != null) {
                    childView.animate(group);
                }
                return;
            }
            case 8: {
                ActionRequest actionRequest = (ActionRequest) this.payload;
                // The action string is read but unused, and the callback always receives null.
                actionRequest.intent.getAction();
                actionRequest.callback.handle(null);
                return;
            }
            default: {
                ControllerHolder controllerHolder = (ControllerHolder) this.payload;
                // Instead of acting directly, this posts a new Step carrying the same holder to
                // the controller.
                controllerHolder.controller.post(new Step(9, controllerHolder));
                return;
            }
        }
    }

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
