/*
 * Checks that MediaPeriodController holds period requests behind placeholder ids until the source
 * gives a timeline. It then binds them to the real period, clamps their seeks, forwards calls and
 * releases them. A proxy fake acts as the source and as every period the source creates, and it
 * appends each non-getter call to the shared log, so each test asserts the exact call sequence.
 * Fields initialize in declaration order, so log, initial and live exist before the source and
 * controller are built.
 */
package app.ui;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;

public class MediaPeriodControllerTest {
    final List<Object> log = new ArrayList<>();
    MediaTimeline initial;
    boolean live;

    /** A source or period logging the calls that change it. */
    <T> T fake(Class<T> type) {
        // Logs createPeriod as uid@position from its first and third arguments, releasePeriod and
        // updateConfig as their first argument, and other calls by name. A PrepareCallback first
        // argument is answered at once with the proxy, so prepares complete synchronously.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            String name = method.getName();
            if (!name.startsWith("get") && !name.startsWith("is")) {
                log.add(name.equals("createPeriod") ? ((PeriodId) args[0]).periodUid + "@" + args[2]
                        : name.equals("releasePeriod") || name.equals("updateConfig") ? args[0] : name);
            }
            if (args != null && args[0] instanceof PrepareCallback) {
                ((PrepareCallback) args[0]).onPrepared((ResourceScheduler) self);
            }
            // isLive and getInitialTimeline read the test's fields at call time, so those fields
            // must be set before the controller asks.
            return name.equals("createPeriod") ? fake(ResourceScheduler.class) : name.equals("isLive") ? live
                    : name.equals("getInitialTimeline") ? initial : method.getReturnType() == long.class ? 0L : null;
        }));
    }

    final PlaybackSource source = fake(PlaybackSource.class);
    final MediaPeriodController controller = new MediaPeriodController(source, false);
    final PeriodId placeholder = new PeriodId(CurrentWrapper.PLACEHOLDER_UID);

    /** One window "w" of one period "p". */
    static MediaTimeline timeline(long durationUs, long defaultUs, long offsetUs) {
        return new MediaTimeline() {
            public int getWindowCount() { return 1; }
            public WindowHolder getWindow(int i, WindowHolder w, long p) { return w.set("w", null, defaultUs, 0, 0); }
            public TimeHolder getPeriod(int i, TimeHolder t, boolean s) { return t.set("p", durationUs, offsetUs); }
            public int getIndexOfUid(Object uid) { return "p".equals(uid) ? 0 : -1; }
        };
    }

    @Test
    public void holdsPeriodsBehindAPlaceholderUntilTheFirstTimelineThenBindsThem() {
        assertSame(WindowHolder.PLACEHOLDER_WINDOW_UID, controller.currentWrapper.getWindow(0, new WindowHolder()).uid);
        controller.createPeriod(placeholder, null, 2_000_000);
        controller.createPeriod(placeholder, null, 3_000_000);
        assertEquals(List.of("prepare"), log);
        controller.updateSource(timeline(10_000_000, 1_000_000, 500_000));
        // One source period is created, at 2,500,000: the first request's 2,000,000 plus the
        // period's 500,000 offset.
        assertEquals(List.of("prepare", "p@2500000"), log);
        assertSame(WindowHolder.PLACEHOLDER_WINDOW_UID, controller.timeline.getWindow(0, new WindowHolder()).uid);
        assertSame(CurrentWrapper.PLACEHOLDER_UID, controller.timeline.getPeriod(0, new TimeHolder(), true).uid);
        controller.createPeriod(placeholder, null, 0);
        assertEquals("p@0", log.get(2));
        assertSame(CurrentWrapper.PLACEHOLDER_UID, controller.adjustPosition(new PeriodId("p")).periodUid);
    }

    @Test
    public void seeksAreClampedIntoThePeriod() {
        PendingPeriod pending = controller.createPeriod(placeholder, null, 0);
        // A start at the old window's default takes the new default.
        controller.updateSource(timeline(10_000_000, 12_000_000, 0));
        // The new default of 12,000,000 lies past the 10,000,000 duration, so the seek clamps to
        // 9,999,999. The shorter timeline then clamps it again, to 4,999,999.
        assertEquals(9_999_999, pending.seekPositionUs);
        controller.updateSource(timeline(5_000_000, 0, 0));
        assertEquals(4_999_999, pending.seekPositionUs);
    }

    @Test
    public void configUpdatesRewrapTheTimelineWithoutNesting() {
        initial = timeline(1, 0, 0);
        MediaPeriodController started = new MediaPeriodController(source, false);
        TrackConfig last = new TrackConfig();
        started.updateConfig(new TrackConfig());
        started.updateConfig(last);
        // Two updates still wrap the initial timeline directly rather than the previous wrapper,
        // and the second config reaches the source at log index 1.
        assertSame(initial, ((ConfigOverrideTimeline) started.currentWrapper.timeline).timeline);
        assertSame(last, started.currentWrapper.getWindow(0, new WindowHolder()).config);
        assertSame(last, log.get(1));
        controller.updateConfig(last);
        // With no initial timeline the wrapper is a ConfiguredTimeline instead.
        assertTrue(controller.currentWrapper.timeline instanceof ConfiguredTimeline);
    }

    @Test
    public void pendingPeriodsPrepareOnceBoundForwardAndRelease() {
        PendingPeriod pending = controller.createPeriod(placeholder, null, 0);
        List<ResourceScheduler> prepared = new ArrayList<>();
        pending.prepare(prepared::add, 0);
        controller.updateSource(timeline(10, 0, 0));
        pending.seekTo(3);
        PendingPeriod other = controller.createPeriod(placeholder, null, 0);
        controller.releasePeriod(other);
        assertSame(pending, controller.pendingPeriod);
        controller.releasePeriod(pending);
        assertNull(controller.pendingPeriod);
        controller.reset();
        controller.maybeStartLoading();
        live = true;
        new MediaPeriodController(source, true).maybeStartLoading();
        assertEquals(List.of(pending), prepared);
        // The first createPeriod prepares the source. Binding logs p@0 and runs the deferred
        // prepare, whose callback received the pending wrapper. seekTo is forwarded, each release
        // passes its bound period, and reset logs release. maybeStartLoading logs nothing while
        // the source is not live, but a controller built with true over a live source prepares it.
        assertEquals(List.of("prepare", "p@0", "prepare", "seekTo", "p@0", other.mediaPeriod, pending.mediaPeriod, "release", "prepare"), log);
    }
}
