/*
 * Serves many single-method callback interfaces from one class, choosing behaviour in several of
 * them by the integer type given at construction, so each instance fills one role. Type 12 curves
 * interpolation, types 2 and 18 to 20 choose what provide builds, type 22 turns a player release
 * into a timeout error, and type 28 yields status 403. Static helpers beside them read inset edges
 * and throw exceptions whose messages are built by concatenation.
 */
package app.ui;

import android.graphics.Insets;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.KotlinNothingValueException;
import kotlin.text.Charsets;

import kotlinx.serialization.SerializationException;

public final class SwitchDelegate implements EventSink, SignalSink, ListenerEvent, DependencyFactory, IterationFinishedEvent, ValueMapper, StatusProvider, FloatInterpolator {

    @Override
    public float interpolate(float fraction) {
        // Any type other than 12 returns the fraction unchanged, giving a linear mapping.
        switch (type) {
            case 12:
                return Easings.CURVE.getInterpolation(fraction);
            default:
                return fraction;
        }
    }

    // Selects which behaviour each callback uses.
    public final int type;

    /**
     * The second argument is ignored, so the instance behaves exactly like one from the
     * single-argument constructor.
     */
    public SwitchDelegate(int type, Object unused) {
        this.type = type;
    }

    public SwitchDelegate(int type) {
        this.type = type;
    }

    @Override
    public void onEvent(EventData event) {}

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static void throwIllegalState(String str, Object value) {
        throw new IllegalStateException(new StringBuilder(str).append(value).toString());
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    /**
     * Appends the number and a period to the prefix, so "Bad size " with 4 gives the message "Bad
     * size 4.".
     */
    public static void throwIllegalArgument(int i, String str) {
        String message = new StringBuilder(str).append(i).append('.').toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithArgs(String str, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(str).append(first).append(second).toString());
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static void throwKotlinNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwInvalidSerializedForm(Object value) {
        throw new SerializationException("Invalid serialized form: " + value);
    }

    @Override
    public void handlePlayerRelease(Object obj) {
        PlayerListener listener = (PlayerListener) obj;
        // Type 22 tells the listener its release timed out by handing it a playback exception that
        // wraps the timeout. Other types only dereference the listener, so a null listener throws
        // NullPointerException.
        switch (type) {
            case 22:
                ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");
                listener.onPlayerError(new ExoPlaybackException(2, 1003, exoTimeoutException));
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public Object provide(DependencyContainer container) {
        switch (type) {
            case 2:
                // Collects every registered VersionEntry, and the builder receives these together
                // with the single shared registry.
                Set versions = container.getAll(QualifiedKey.of(VersionEntry.class));
                // Lazily creates the shared registry with double-checked locking.
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // Reading the field again under the lock stops two threads that both saw
                        // null from each creating a registry.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentBuilder(versions, registry);
            case 18:
                // Types 18, 19 and 20 hand out the registrar's background, lite and blocking
                // executors, and every other type gets the main-thread executor.
                return (ScheduledExecutorService) ExecutorsRegistrar.BG_EXECUTOR.getValue();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.LITE_EXECUTOR.getValue();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.BLOCKING_EXECUTOR.getValue();
            default:
                return MainThreadExecutor.INSTANCE;
        }
    }

    @Override
    public void dispatchRelease(Object obj, EventFlags flags) {
        ((PlayerListener) obj).onEventsFinished();
    }

    @Override
    public void onSignal(Signal signal) {
    }

    @Override
    public Object apply(Object obj) {
        Payload payload = (Payload) obj;
        // Serializes the payload with the default codec and returns the JSON text as UTF-8 bytes.
        String json = JsonCodec.DEFAULT.encode(payload);
        payload.getClass();
        return json.getBytes(Charsets.UTF_8);
    }

    @Override
    public Object getStatusCode(StatusRequest request) {
        // Only type 28 reports 403, and all other types return -1.
        switch (type) {
            case 28:
                return 403;
            default:
                return -1;
        }
    }
}
