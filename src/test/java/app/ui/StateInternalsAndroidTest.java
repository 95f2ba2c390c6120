/*
 * Exercises small runtime helpers that need Android classes under Robolectric: a reusable Latch
 * and its timed waits against the shadowed clock, a main-thread handler whose messages are
 * asynchronous, a visibility check on ObjectHolder, and SwitchDelegate built with different
 * integer kinds, each test driving a different operation. Cross-thread steps come from later,
 * which fires an action on another thread after a short delay, so the test thread is already
 * waiting. The holder used for the visibility check is the concrete subclass from
 * StateInternalsTest.
 */
package app.ui;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.SerializationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class StateInternalsAndroidTest {
    /**
     * The 50 ms delay gives the test thread time to reach its blocking wait before the action runs
     * on the executor's thread.
     */
    private static void later(Runnable action) {
        CompletableFuture.delayedExecutor(50, TimeUnit.MILLISECONDS).execute(action);
    }

    @Test
    public void latchBlocksUntilOpenedAndResets() throws Exception {
        Latch latch = new Latch(1);
        // await can return only after the delayed open runs on the other thread.
        later(latch::open);
        latch.await();
        // open reports whether this call did the opening, so a second open on an already open
        // latch gives false.
        assertFalse(latch.open());
        // reset closes the latch again, so a zero-millisecond wait fails at once instead of
        // blocking.
        latch.reset();
        assertFalse(latch.awaitMillis(0));
        assertTrue(latch.open());
        assertTrue(latch.awaitMillis(1000));
    }

    @Test
    public void latchTimedWaitsEndWhenTheClockPassesTheDeadline() throws Exception {
        Latch latch = new Latch(1);
        // Each tick moves Robolectric's shadowed system clock a whole second, well past the 200 ms
        // deadlines below. Nothing ever opens this latch, so both waits can end only by the clock
        // passing the deadline.
        Runnable tick = () -> ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        later(tick);
        assertFalse(latch.awaitMillis(200));
        later(tick);
        // The interrupt is raised before the uninterruptible wait: the wait must not throw
        // InterruptedException, and it must leave the flag set, which Thread.interrupted then sees
        // and clears.
        Thread.currentThread().interrupt();
        assertFalse(latch.awaitUninterruptiblyMillis(200));
        assertTrue(Thread.interrupted());
    }

    @Test
    public void mainThreadHandlerPostsAsynchronousMessages() {
        // Messages sent through this handler are flagged asynchronous, so a sync barrier on the
        // main looper does not hold them back.
        Handler handler = MainThreadHandler.createAsyncHandler(Looper.getMainLooper());
        Message message = Message.obtain(handler);
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
    }

    @Test
    public void visibilityCheckMatchesViewStateToMode() {
        ViewState state = new ViewState();
        state.layout = new ViewLayout();
        state.mode = 3;
        ObjectHolder holder = new StateInternalsTest.Holder(0);
        holder.value = state;
        // value is the ViewState the check reads; with no view in its layout yet, mode 3 counts as
        // matching.
        assertTrue(holder.isVisibilityMatching());
        // A newly created view is VISIBLE at full alpha, which no longer matches mode 3 but does
        // match mode 2.
        View view = state.layout.view = new View(RuntimeEnvironment.getApplication());
        assertFalse(holder.isVisibilityMatching());
        state.mode = 2;
        assertTrue(holder.isVisibilityMatching());
        // Alpha 0 counts as not shown for mode 2, even though the visibility is still VISIBLE.
        view.setAlpha(0f);
        assertFalse(holder.isVisibilityMatching());
        // A GONE view matches mode 4.
        view.setVisibility(View.GONE);
        state.mode = 4;
        assertTrue(holder.isVisibilityMatching());
    }

    @Test
    public void switchDelegateInterpolatesEncodesAndReportsStatus() {
        // Kind 12 maps 0.3 to a larger value, so its curve runs ahead of linear at that point.
        assertTrue(new SwitchDelegate(12).interpolate(0.3f) > 0.3f);
        // Kind 28 turns a null input into 403, while kind 27 built with a null second argument
        // gives -1.
        assertEquals(List.of(403, -1), List.of(new SwitchDelegate(28).getStatusCode(null),
                new SwitchDelegate(27, null).getStatusCode(null)));
        // Kind 5 encodes the Payload's map as UTF-8 JSON bytes, so a one-entry map becomes
        // {"k":"v"}.
        byte[] json = (byte[]) new SwitchDelegate(5).apply(new Payload(Map.of("k", "v")));
        assertEquals("{\"k\":\"v\"}", new String(json, StandardCharsets.UTF_8));
        // Four distinct side values make sure each static getter reads its own side of
        // android.graphics.Insets.
        Insets insets = Insets.of(1, 2, 3, 4);
        assertEquals(List.of(1, 2, 3, 4), List.of(SwitchDelegate.getLeft(insets), SwitchDelegate.getTop(insets),
                SwitchDelegate.getRight(insets), SwitchDelegate.getBottom(insets)));
    }

    @Test
    public void switchDelegateProvidesExecutorsAndUserAgent() {
        DependencyContainer container = new DependencyContainer();
        // The raw Set registered under VersionEntry.class must reach the user-agent builder as the
        // very same object.
        Set versions = Set.of(new VersionEntry());
        container.registered.put(VersionEntry.class, versions);
        Object first = new SwitchDelegate(18).provide(container);
        // The two calls use separate SwitchDelegate instances, so the reuse of the kind-18 result
        // does not depend on the delegate object.
        assertSame(first, new SwitchDelegate(18).provide(container));
        // Kinds 18, 19 and 20 give three distinct objects.
        assertEquals(3, Set.of(first, new SwitchDelegate(19).provide(container),
                new SwitchDelegate(20).provide(container)).size());
        assertSame(MainThreadExecutor.INSTANCE, new SwitchDelegate(7).provide(container));
        UserAgentBuilder agent = (UserAgentBuilder) new SwitchDelegate(2).provide(container);
        assertSame(versions, agent.versions);
        // Builders from two separate kind-2 provides share one registry object.
        assertSame(agent.registry, ((UserAgentBuilder) new SwitchDelegate(2).provide(container)).registry);
    }

    @Test
    public void switchDelegateReportsPlayerReleaseTimeout() {
        List<Object> heard = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            @Override public void onPlayerError(ExoPlaybackException e) { heard.add(e); }
            @Override public void onEventsFinished() { heard.add("finished"); }
        };
        // Kind 3 accepts a real listener, but it dereferences the argument, so a null listener
        // fails with NullPointerException rather than being ignored.
        new SwitchDelegate(3).handlePlayerRelease(listener);
        assertThrows(NullPointerException.class, () -> new SwitchDelegate(3).handlePlayerRelease(null));
        new SwitchDelegate(22).handlePlayerRelease(listener);
        new SwitchDelegate(22).dispatchRelease(listener, null);
        // The listener records events in arrival order. The first is a playback error whose code
        // 1003 equals Media3's PlaybackException.ERROR_CODE_TIMEOUT, and the finished signal comes
        // after it.
        assertEquals(1003, ((ExoPlaybackException) heard.get(0)).errorCode);
        assertEquals("finished", heard.get(1));
    }

    @Test
    public void switchDelegateThrowHelpersBuildTheirMessages() {
        // The value comes first and the prefix second, and a full stop is appended: 5 and "size "
        // give "size 5.".
        assertEquals("size 5.", assertThrows(IllegalArgumentException.class,
                () -> SwitchDelegate.throwIllegalArgument(5, "size ")).getMessage());
        // The two parts are joined with no separator: "ab" and 1 give "ab1".
        assertEquals("ab1", assertThrows(IllegalStateException.class,
                () -> SwitchDelegate.throwIllegalState("ab", 1)).getMessage());
        // The varargs form joins every part the same way.
        assertEquals("abc", assertThrows(IllegalStateException.class,
                () -> SwitchDelegate.throwIllegalStateWithArgs("a", "b", "c")).getMessage());
        // The offending text follows a fixed "Invalid serialized form: " prefix.
        assertEquals("Invalid serialized form: x", assertThrows(SerializationException.class,
                () -> SwitchDelegate.throwInvalidSerializedForm("x")).getMessage());
    }
}
