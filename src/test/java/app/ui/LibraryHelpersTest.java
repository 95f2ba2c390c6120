/*
 * Robolectric tests for helper classes, each test driving one class directly and checking its
 * observable result. The classes covered include analytics tasks, value equality, FAB animation
 * frames, an HTTP cache strategy, entries and small collections, insets builders, a forwarding
 * ordering, view teardown, a duration function, corner shapes, task sorting, id and lease
 * bookkeeping, and deferred dispatch. The shared calls list records callback arguments through
 * call, so each test asserts the order and contents of those invocations in one comparison.
 */
package app.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import bitpit.launcher.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.focus.FocusRingDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {
    /**
     * JUnit creates a new instance per test, so each test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Records the call arguments as one list entry and returns result, so a callback can both log
     * its arguments and return a value.
     */
    private <T> T call(T result, Object... call) {
        calls.add(asList(call));
        return result;
    }

    @Test
    public void analyticsTasksCallTheServiceWithArgumentsAndTimes() {
        MeasurementService service = new MeasurementService();
        MeasurementClient client = new MeasurementClient(service);
        AnalyticsTask set = new AnalyticsTask(client, "app", "mood", "calm", true);
        set.run();
        // Setting a property records the task's own timestamp as that property's time.
        assertEquals(set.timestamp, (long) service.propertyTimes.get("mood"));
        ResultCallback read = new ResultCallback(1, null);
        // A read with the prefix "mo" returns every stored property whose name starts with it,
        // here mood=calm.
        new AnalyticsTask(client, "app", "mo", false, read).run();
        assertEquals(Map.of("mood", "calm"), read.result);
        Bundle params = new Bundle();
        AnalyticsTask log = new AnalyticsTask(client, "app", "open", params, true);
        log.run();
        Bundle event = service.events.get(0);
        // A logged event carries the params bundle and the task's timestamp and elapsed-realtime
        // values.
        assertEquals(asList(params, log.timestamp, log.elapsedRealtime),
                asList(event.getBundle("params"), event.getLong("timestamp"), event.getLong("elapsed")));
        read.result = "stale";
        // With no service, the read writes null, replacing the "stale" value.
        new AnalyticsTask(new MeasurementClient(null), "app", "", false, read).run();
        assertNull(read.result);
    }

    @Test
    public void applicationInfoEqualsHashesAndPrints() {
        ApplicationInfo a = new ApplicationInfo("id", "1", "1.0", null, "Flutter", "3");
        ApplicationInfo b = new ApplicationInfo("id", "1", "1.0", null, "Flutter", "3");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Equality covers the version field, so "2" against "1" differs even when every other
        // field matches.
        assertNotEquals(a, new ApplicationInfo("id", "2", "1.0", null, "Flutter", "3"));
        assertEquals("Application{identifier=id, version=1, displayVersion=1.0, organization=null, "
                + "installationUuid=null, developmentPlatform=Flutter, developmentPlatformVersion=3}", a.toString());
    }

    @Test
    public void fabFramesSetAlphaScaleAndIconScale() {
        FloatingActionButton fab = new FloatingActionButton(RuntimeEnvironment.getApplication());
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        // A null interpolator makes ValueAnimator interpolate linearly, so fraction 0.5 reaches
        // the listener unchanged.
        animator.setInterpolator(null);
        animator.addUpdateListener(new FabAnimationListener(new FabHost(fab), 0F, 1F, 0F, 1F, 0.5F, 0F, 2F, new Matrix()));
        animator.setCurrentFraction(0.5F);
        // At this frame, alpha is 1, the X and Y scales are 0.5 and 0.75, and the icon matrix
        // keeps unit scale.
        assertEquals(asList(1F, 0.5F, 0.75F, 1F), asList(fab.getAlpha(), fab.getScaleX(), fab.getScaleY(),
                fab.getImageMatrix().mapRadius(1F)));
    }

    private static HttpResponse response(int code, String name, String value) {
        return new HttpResponse(code, new HttpHeaders(new HashMap<>(Map.of(name, asList(value)))));
    }

    private static HttpResponse stored(HttpResponse cached, HttpResponse network) {
        // Passes nulls for the request and the other arguments and returns the response that the
        // strategy decided to store.
        return ((CacheWriteResult) new DefaultHttpCacheStrategy().handleResponse(cached, null, network, null, null)).response;
    }

    @Test
    public void notModifiedMergesHeadersElseTheResponseIsStoredAsReceived() {
        HttpResponse cached = response(200, "etag", "old");
        cached.headers.map.put("age", asList("5"));
        // A 304 replaces the cached etag with the new one, matching its header name regardless of
        // case, and keeps the cached age.
        HttpResponse merged = stored(cached, response(304, "ETag", "new"));
        assertEquals(Map.of("etag", asList("new"), "age", asList("5")), merged.headers.map);
        HttpResponse ok = response(200, "a", "b");
        // A 200 is stored as the same object. With no cached response, even the merged 304 result
        // is stored unchanged.
        assertSame(ok, stored(cached, ok));
        assertSame(merged, stored(null, merged));
    }

    @Test
    public void sortedEntryWritesOnlyWhileItsMapIsMutable() {
        EntryOwner map = new EntryOwner();
        SortedEntry entry = new SortedEntry(map, "k", 1);
        // setValue returns the previous value, 1.
        assertEquals(1, entry.setValue(2));
        map.makeImmutable();
        // After makeImmutable, writes throw and the value stays 2.
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(3));
        assertEquals(2, entry.getValue());
    }

    @Test
    public void insetsAppliedByTypeComeBackFromTheBuiltInsets() {
        InsetsPadding padding = new InsetsPadding();
        padding.applyInsets(4, new InsetValues(1, 2, 3, 4));
        // The insets applied with type 4 are read back as system-gesture insets. On the compat
        // builder, type 1 comes back as system-window insets.
        assertEquals(Insets.of(1, 2, 3, 4), padding.build().toWindowInsets().getInsets(WindowInsets.Type.systemGestures()));
        WindowInsetsCompatBuilder compat = new WindowInsetsCompatBuilder();
        compat.applyInsets(1, new InsetValues(0, 0, 0, 6));
        assertEquals(Insets.of(0, 0, 0, 6), compat.build().toWindowInsets().getSystemWindowInsets());
    }

    @Test
    public void singletonListHoldsOneElement() {
        SingletonList set = new SingletonList("a");
        assertEquals(asList("a"), new ArrayList<>(set));
        assertTrue(set.contains("a"));
        Object[] copy = new Object[2];
        // copyInto returns the number copied, 1, and leaves the slot after it untouched (null).
        assertEquals(1, set.copyInto(copy));
        assertArrayEquals(new Object[] {"a", null}, copy);
    }

    @Test
    public void forwardingOrderingPassesEveryCallbackOnAtOnce() {
        ForwardingOrdering ordering = new ForwardingOrdering(new Ordering(0) {
            public int compare(Object a, Object b) { return (int) a - (int) b; }
            public Object min(Object a, Object b) { return b; }
            public boolean isEqual(Object a, Object b) { return a == b; }
            public boolean isOrdered(Object a, Object b) { return a != b; }
            public void setNull(int p, int c) { }
            public void reverse(int p, int c) { call(null, "reverse", p, c); }
            public void shift(int p, int c) { call(null, "shift", p, c); }
            public void set(int p, Object s, int c) { call(null, p, s, c); }
            public void swap(int f, int t) { call(null, f, t); }
        });
        // compare gives 0 - 1 = -1, min returns its second argument 2, and isEqual(2, 3) is false
        // while isOrdered(3, 4) is true.
        assertEquals(asList(-1, 2, false, true), asList(ordering.compare(0, 1), ordering.min(1, 2),
                ordering.isEqual(2, 3), ordering.isOrdered(3, 4)));
        ordering.reverse(4, 0);
        ordering.shift(5, 0);
        ordering.set(6, 7, 8);
        // The delegate's setNull is empty, yet the record (7, null, 8) shows that the forwarder
        // turns setNull into set with a null value.
        ordering.setNull(7, 8);
        ordering.swap(8, 9);
        assertEquals(asList(asList("reverse", 4, 0), asList("shift", 5, 0), asList(6, 7, 8), asList(7, null, 8), asList(8, 9)), calls);
    }

    @Test
    public void viewDetachTaskRemovesItsListenerOrCountsDownToTeardown() {
        ListenerHolder holder = new ListenerHolder();
        Function1 listener = event -> event;
        holder.listeners.add(listener);
        // Mode 0 removes its listener from the holder.
        new ViewDetachTask(0, holder, listener).release();
        assertTrue(holder.listeners.isEmpty());
        View view = new View(RuntimeEnvironment.getApplication());
        View.OnAttachStateChangeListener attach = new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { }
            public void onViewDetachedFromWindow(View v) { }
        };
        view.addOnAttachStateChangeListener(attach);
        view.setTag(R.id.view_delegate, "delegate");
        view.setTag(R.id.view_state, "state");
        AttachCounter counter = new AttachCounter(2, attach);
        // Mode 1 decrements the counter from 2 to 1. Only when the counter reaches zero, on the
        // second release, are both tags and the attach listener removed.
        new ViewDetachTask(1, counter, view).release();
        assertEquals(1, counter.count);
        new ViewDetachTask(1, counter, view).release();
        assertEquals(asList(0, null, null, Set.of()), asList(counter.count, view.getTag(R.id.view_delegate),
                view.getTag(R.id.view_state), Shadows.shadowOf(view).getOnAttachStateChangeListeners()));
    }

    @Test
    public void durationFunctionBuildsADuration() {
        DurationFunction function = new DurationFunction();
        EvalContext context = new EvalContext();
        // Two arguments are taken as days and hours: 1 day plus 2 hours is 26 hours.
        assertEquals(Duration.ofHours(26), function.evaluate(context, null, new Value(1), new Value(2)).value);
        // Six arguments add minutes, seconds, milliseconds and nanoseconds: 3 minutes, 4 s plus 5
        // ms plus 6 ns.
        assertEquals(Duration.parse("P1DT2H3M4.005000006S"), function.evaluate(context, null, new Value(1),
                new Value(2), new Value(3), new Value(4), new Value(5), new Value(6)).value);
    }

    @Test
    public void arcCornerIsAQuarterArcOfTheCornerSize() {
        ShapePath path = new ShapePath();
        // For size 8, the arc spans the box 0..8 from 180 degrees through 90 degrees, and the path
        // ends at x = 4, half the size.
        new ArcCornerTreatment().getCornerPath(path, 0.5F, 8F);
        ArcPath arc = path.arcs.get(0);
        assertEquals(asList(0F, 0F, 8F, 8F, 180F, 90F), asList(arc.left, arc.top, arc.right, arc.bottom, arc.startAngle, arc.sweepAngle));
        assertEquals(4F, path.endX, 1e-5F);
    }

    private static PrioritizedTask task(int priority, long sequence, int flags) {
        PrioritizedTask task = new PrioritizedTask(priority);
        task.sequence = sequence;
        task.flags = flags;
        return task;
    }

    @Test
    public void prioritizedTasksSortByFlagThenPriorityThenSequence() {
        // The flag-1 task sorts first and the flag-4 task last. The two tasks with equal flags and
        // priority are ordered by sequence, 1 before 2.
        PrioritizedTask flagged = task(0, 0, 4), late = task(1, 2, 0), early = task(1, 1, 0), urgent = task(0, 9, 1);
        List<PrioritizedTask> tasks = new ArrayList<>(asList(flagged, late, early, urgent));
        tasks.sort(null);
        assertEquals(asList(urgent, early, late, flagged), tasks);
    }

    @Test
    public void entryListViewReadsPairsAndChecksIndexes() {
        // The array alternates keys and values, and the count 2 limits the view to the first two
        // pairs, so the trailing nulls are ignored.
        EntryListView view = new EntryListView(new EntrySource(new Object[] {"a", 1, "b", 2, null, null}, 2));
        assertEquals(asList(Map.entry("a", 1), Map.entry("b", 2)), new ArrayList<>(view));
        // Index 2 is past the count and throws, even though the backing array has room.
        assertThrows(IndexOutOfBoundsException.class, () -> view.get(2));
    }

    @Test
    public void miscUtilsWrapFailuresAndCheckEntries() {
        IllegalStateException error = new IllegalStateException("x");
        // A failed Result is wrapped and keeps the same exception object, while a plain value
        // passes through.
        assertSame(error, ((WrappedFailure) MiscUtils.wrapFailure(ResultKt.createFailure(error))).exception);
        assertEquals("ok", MiscUtils.wrapFailure("ok"));
        // A non-null key and value pass silently. The messages name whichever side of the entry is
        // null.
        MiscUtils.checkEntryNotNull("k", "v");
        assertEquals("null value in entry: k=null",
                assertThrows(IllegalArgumentException.class, () -> MiscUtils.checkEntryNotNull("k", null)).getMessage());
        assertEquals("null key in entry: null=v",
                assertThrows(IllegalArgumentException.class, () -> MiscUtils.checkEntryNotNull(null, "v")).getMessage());
    }

    @Test
    public void idGeneratorCountsUpAndNeedsAFirstId() {
        IdGenerator ids = new IdGenerator(3, 10, 2);
        assertEquals("generateNewId() must be called before retrieving ids.",
                assertThrows(IllegalStateException.class, ids::ensureGenerated).getMessage());
        ids.generateNewId();
        ids.generateNewId();
        ids.ensureGenerated();
        // After two generateNewId calls on (3, 10, 2), the current id string is "3/12".
        assertEquals("3/12", ids.currentIdString);
    }

    @Test
    public void scopedLeaseGivesBackOneLeaseOnceAndReleasesTheClosingNode() {
        LeaseHost host = new LeaseHost();
        LeaseNode closing = new LeaseNode(), open = new LeaseNode();
        host.nodes.addAll(asList(closing, open));
        closing.leaseCount = 2;
        ScopedLease first = new ScopedLease(host, closing);
        first.close();
        // A second close of the same lease has no further effect, so the count drops only from 2
        // to 1.
        first.close();
        assertEquals(1, closing.leaseCount);
        closing.closePending = true;
        // With closePending set, the last lease's close removes the node. The open node without a
        // pending close stays in the list.
        new ScopedLease(host, closing).close();
        open.leaseCount = 1;
        new ScopedLease(host, open).close();
        assertEquals(asList(open), host.nodes);
    }

    @Test
    public void focusRingAlphaAnimatesAndInvalidates() {
        FocusRingDrawable ring = new FocusRingDrawable();
        // Fraction 0 applies the start value through the property, which also invalidates the
        // drawable.
        ObjectAnimator.ofFloat(ring, new FocusRingAlphaProperty("alpha"), 0.25F, 1F).setCurrentFraction(0F);
        assertEquals(0.25F, ring.ringAlpha, 0F);
        assertTrue(Shadows.shadowOf(ring).wasInvalidated());
    }

    @Test
    public void noneOptionsAreAllEqual() {
        NoneOption none = new NoneOption(1);
        assertEquals(asList(412316860416L, "none", "NONE"), asList(none.getValue(), none.getName(), none.getLabel()));
        // Options compare equal whatever their constructor argument.
        assertEquals(none, new NoneOption(7));
    }

    @Test
    public void throwingHandlersRegisterTheirTypeAndAlwaysThrow() {
        assertThrows(IllegalStateException.class, () -> UnsupportedOperation.INSTANCE.throwUnsupported("b", "k"));
        assertThrows(IllegalStateException.class, () -> ThrowingHandler.INSTANCE.invokeOrThrow("k", "v"));
        // Loading these handlers leaves their generic type string in the registry.
        assertTrue(TypeRegistry.REGISTERED.contains("HandlerTarget<out HandlerTarget<T1>>"));
    }

    @Test
    public void listenerHolderNotifiesItsListenerIfAny() {
        ListenerHolder2 holder = new ListenerHolder2() {
            public void dispatch(Library library) { }
        };
        // Without a listener, notifying does nothing. Afterwards the listener receives the holder
        // itself.
        holder.notifyListener();
        holder.setListener(calls::add);
        holder.notifyListener();
        assertEquals(asList(holder), calls);
    }

    @Test
    public void deferredOperationDispatchesOnceItsLauncherIsSet() {
        AtomicReference<Launcher> reference = new AtomicReference<>();
        DeferredOperation operation = new DeferredOperation(reference);
        // Dispatching before the launcher reference is set throws. After it is set, the input
        // reaches the launcher once.
        assertEquals("Operation cannot be started before fragment is in created state",
                assertThrows(IllegalStateException.class, () -> operation.dispatch("in", null)).getMessage());
        reference.set(new Launcher() {
            public void dispatch(Object input, LaunchOptions options) { call(null, input); }
        });
        operation.dispatch("in", null);
        assertEquals(asList(asList("in")), calls);
    }

    @Test
    public void contentEncoderWritesTheContentFieldAndLogTagsInitialise() throws Exception {
        EncoderContext context = new EncoderContext();
        ContentEncoder.INSTANCE.encode(new ContentPayload("hello"), context);
        // Encoding writes the payload under the "content" field.
        assertEquals(Map.of("content", "hello"), context.fields);
        assertEquals(0, LogTags.LEVEL_NONE);
    }
}
