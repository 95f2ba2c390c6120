/*
 * Runs plain JUnit tests without Robolectric on collection and caching helpers. A write-through
 * values view is checked over three map kinds, plus ObjectHolder's memo and get-or-create caches,
 * a recursive source-info walk, field-level atomic helpers, a guarded writer, record slots set at
 * class init and a proceed interceptor. Holder is the minimal concrete ObjectHolder these tests
 * share, and the Robolectric test in this package uses it too. It bumps created on every
 * createValue and newValue call, so a test can count how often the cache asked for a fresh value.
 */
package app.ui;

import static org.junit.Assert.*;

import android.graphics.Rect;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class StateInternalsTest {
    @Test
    public void mapValuesWriteThroughToAnyMap() {
        HashMap<String, Integer> map = new HashMap<>(Map.of("a", 1, "b", 2, "c", 1));
        MapValuesView values = new MapValuesView(map);
        // size counts values including duplicates: 1, 2 and 1 give 3.
        assertEquals(3, values.size());
        // Two keys hold 1, so removing one occurrence leaves the other and contains(1) stays true
        // while the map drops to two entries.
        assertTrue(values.remove(1) && values.contains(1) && map.size() == 2);
        // removeAll drops the entry whose value is listed and returns true because the map
        // changed.
        assertTrue(values.removeAll(List.of(2)) && map.size() == 1);
        // retainAll with an empty list removes every remaining entry, and it still reports true
        // since something was removed.
        assertTrue(values.retainAll(List.of()) && map.isEmpty());
    }

    @Test
    public void mapValuesWriteThroughToGroupedMap() {
        GroupedMap map = new GroupedMap();
        // GroupedMap keeps several values per key, so the second put under "a" adds a value
        // instead of replacing one, and the view sees three.
        map.put("a", 1);
        map.put("a", 2);
        map.put("b", 1);
        // The view is built with 0 for this GroupedMap, while the LookupMap test below passes 1.
        MapValuesView values = new MapValuesView(0, map);
        assertTrue(values.size() == 3 && values.contains(2));
        // Both "a"→1 and "b"→1 go, leaving only "a"→2, so totalSize is 1.
        assertTrue(values.removeAll(List.of(1)) && map.totalSize == 1);
        values.clear();
        // clear through the view empties the underlying map as well.
        assertTrue(values.isEmpty() && map.asMap().isEmpty());
    }

    @Test
    public void mapValuesWriteThroughToLookupMapInBothStorages() {
        // A size of 3 and LINEAR_LIMIT + 1 put LookupMap on both sides of its linear limit, so
        // both internal storages are covered.
        for (int n : new int[] {3, LookupMap.LINEAR_LIMIT + 1}) {
            LookupMap map = new LookupMap();
            // Values alternate 0, 1, 0, …; for n = 3 that is 0, 1, 0.
            for (int i = 0; i < n; i++) map.put("k" + i, i % 2);
            MapValuesView values = new MapValuesView(1, map);
            assertEquals(n, values.size());
            // remove drops a single matching entry, not every entry with value 1, hence n - 1.
            assertTrue(values.remove(1) && map.size() == n - 1 && values.contains(0));
            values.clear();
            assertEquals(0, map.size());
        }
    }

    static class Holder extends ObjectHolder {
        int created;
        Holder(int kind) { super(kind); }
        Holder(HostNode base) { super(base); }
        public Object createValue(Object key) { created++; return key == null ? null : "v" + key; }
        public Object newValue() { created++; return new Object(); }
        public String describe() { return ""; }
        public Rect getClipRect(int width, Rect out) { return out; }
        public int getPriority() { return 0; }
        public void applyEvent(Event ev) { }
        public boolean isLoggable(Level level) { return false; }
        public int getCount() { return 0; }
        public Rect getClipRectFor(ObjectHolder view, Rect out) { return out; }
        public void visit(Visitor visitor) { }
    }

    @Test
    public void memoCacheCreatesOncePerKey() {
        Holder holder = new Holder(3);
        for (int i = 0; i < 2; i++) {
            assertEquals("v1", holder.getMemoized(1));
            assertNull(holder.getMemoized(null));
        }
        // There were four lookups but only two creations: the second pass finds both keys cached,
        // including the null key whose value is null.
        assertEquals(2, holder.created);
    }

    @Test
    public void getOrCreateKeepsTheFirstValueAndDropsPlaceholders() {
        Holder holder = new Holder(9);
        CacheKey key = new CacheKey();
        PositionResolver scope = new PositionResolver();
        Object p = Constants.PLACEHOLDER;
        // Three of the four scope entries are the shared placeholder object, so cleanup should
        // leave only "x".
        scope.entries.addAll(List.of(p, p, "x", p));
        Object first = holder.getOrCreate(key, scope);
        assertEquals(List.of("x"), scope.entries);
        // The same key gives back the identical first value without another newValue call, so
        // created stays 1.
        assertSame(first, holder.getOrCreate(key, scope));
        assertEquals(1, holder.created);
        // This subclass imitates a lost race: newValue first stores "raced" under the key in the
        // holder's ConcurrentHashMap and then returns its own value. getOrCreate must prefer the
        // value already stored.
        Holder raced = new Holder(9) {
            @Override public Object newValue() { ((ConcurrentHashMap) value).put(key, "raced"); return "mine"; }
        };
        scope.entries.add(p);
        assertEquals("raced", raced.getOrCreate(key, scope));
        // When the race is lost, the placeholder added before the call stays in the entries.
        assertEquals(List.of("x", p), scope.entries);
    }

    @Test
    public void sourceWalkAddsOneEntryPerLevel() {
        Holder holder = new Holder(0);
        Leaf leaf = new Leaf();
        SourceInfo inner = new SourceInfo();
        inner.children = new ArrayList(List.of(new Leaf(), leaf));
        SourceInfo root = new SourceInfo();
        root.children = new ArrayList(List.of(new Leaf(), inner));
        // The leaf sits two levels down (root, then inner), and one ChildEntry is recorded per
        // level descended, so two entries are added.
        assertTrue(holder.addSourceRecursive(5, root, leaf) && holder.getChildren().size() == 2);
        // A leaf that is not in the tree gives false and adds nothing, since the next entry lands
        // at position 2.
        assertFalse(holder.addSourceRecursive(5, root, new Leaf()));
        // A fresh SourceInfo still reports success here and appends one entry carrying the index
        // passed in, 7.
        assertTrue(holder.addSourceRecursive(7, new SourceInfo(), leaf));
        assertEquals(7, ((ChildEntry) holder.getChildren().get(2)).index);
        // The string is inserted first so the walk meets it before inner. Any child that is
        // neither a Leaf nor a SourceInfo stops the walk with IllegalStateException naming that
        // child.
        root.children.add(0, "bad");
        assertEquals("Unexpected child source info bad", assertThrows(IllegalStateException.class,
                () -> holder.addSourceRecursive(0, root, leaf)).getMessage());
    }

    @Test
    public void resetDetachesTheChild() {
        HostNode host = new HostNode();
        ChildNode child = host.child = new ChildNode();
        child.host = host;
        child.state = "s";
        // reset on a holder built around the host unlinks both directions of the host–child pair
        // and clears the child's state.
        new Holder(host).reset();
        assertTrue(host.child == null && child.host == null && child.state == null);
    }

    @Test
    public void unsafeAtomicsCompareAndSetThroughThePrivilegedLookup() {
        UnsafeAtomics atomics = new UnsafeAtomics();
        ListState state = new ListState();
        Waiter waiter = new Waiter();
        // casHead succeeds only while the head still equals the expected null, so the second
        // attempt fails once waiter is installed.
        assertTrue(atomics.casHead(state, null, waiter));
        assertFalse(atomics.casHead(state, null, new Waiter()));
        // spinHead returns the current head and leaves Waiter.sentinel in its place, so the next
        // call sees the sentinel.
        assertSame(waiter, atomics.spinHead(state));
        assertSame(Waiter.sentinel, atomics.spinHead(state));
        // casValue writes the state field that the assertion reads directly.
        assertTrue(atomics.casValue(state, null, "v") && state.Uk18Kea0SZ2ghblyWMKAAbXm == "v");
        Marker marker = new Marker() { };
        assertTrue(atomics.casNext(state, null, marker));
        // spinNext swaps in Marker.sentinel the same way and returns the marker it replaced.
        assertSame(marker, atomics.spinNext(state));
        assertSame(Marker.sentinel, state.fGKBQkAR0htAfANCa);
        atomics.setWaiterThread(waiter, Thread.currentThread());
        // Both writes go to plain fields of the waiter, so this same thread can read them back
        // straight away.
        atomics.lazySetLink(waiter, Waiter.sentinel);
        assertTrue(waiter.Kj2k1AqaZsaVCT == Thread.currentThread() && waiter.SJiFQ7HDN1InfkB1Erx8z20l == Waiter.sentinel);
    }

    @Test
    public void guardedWriterForwardsOnlyPermittedWrites() {
        List<String> calls = new ArrayList<>();
        // Every intercepted call is logged as method name plus Arrays.toString of its arguments
        // and returns a fresh list, since add returns true. A no-argument call passes a null
        // array, which is why getItems logs as "getItemsnull".
        Sink sink = (Sink) Proxy.newProxyInstance(Sink.class.getClassLoader(), new Class[] {Sink.class},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)) ? new ArrayList<>() : null);
        WriterContext context = new WriterContext(sink, false);
        GuardedWriter writer = new GuardedWriter(context);
        // While the context is not writable, setName throws before it reaches the sink, which the
        // empty call log confirms.
        assertThrows(IllegalStateException.class, () -> writer.setName("n"));
        assertTrue(calls.isEmpty());
        // getItems reaches the sink even while not writable, and is the first logged call, but the
        // writer hands back a list that rejects add.
        assertThrows(UnsupportedOperationException.class, () -> writer.getItems().add("j"));
        context.writable = true;
        writer.setName("n");
        writer.insertItem(2, new ItemHolder("x"));
        assertEquals(List.of("getItemsnull", "setName[n]", "insertItem[2, x]"), calls);
    }

    @Test
    public void recordSlotsAreDerivedFromTheSeedAtClassInit() {
        for (ConstantRecord slot : new ConstantRecord[] {RecordSlots.firstSlot, RecordSlots.fifteenthSlot}) {
            // Each slot must be a separate object from SeedSource.firstSlot while carrying the
            // same mask value, filled in while the class initialised.
            assertTrue(slot != SeedSource.firstSlot && slot.mask == 16645977);
        }
    }

    @Test
    public void proceedInterceptorRemembersItsProceedReference() {
        ProceedTarget target = new ProceedTarget();
        StateBundle state = new StateBundle();
        // invoke installs an input callback in the state that passes its argument on to the
        // target.
        new ProceedInterceptor(target).invoke(state, 0);
        Function1 callback = state.inputCallback;
        callback.invoke("x");
        assertEquals("x", target.proceededWith);
        // A second invoke with the same target keeps the existing callback instance, while a
        // different target replaces it.
        new ProceedInterceptor(target).invoke(state, 0);
        assertSame(callback, state.inputCallback);
        new ProceedInterceptor(new ProceedTarget()).invoke(state, 0);
        assertNotSame(callback, state.inputCallback);
    }

    @Test
    public void proceedInterceptorSkipsUnlessForced() {
        ProceedTarget target = new ProceedTarget();
        StateBundle state = new StateBundle();
        state.skipping = true;
        // While state.skipping is set, invoking with 2 installs no callback.
        new ProceedInterceptor(target).invoke(state, 2);
        assertNull(state.inputCallback);
        // Built with the extra 0 and invoked with null, the interceptor installs the callback even
        // though skipping is still set.
        new ProceedInterceptor(target, 0).invoke(state, null);
        state.inputCallback.invoke("y");
        assertEquals("y", target.proceededWith);
    }
}
