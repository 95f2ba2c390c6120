// Stand-in for media3's ExoTimeoutException (androidx.media3:media3-exoplayer, an AAR no registry
// here serves): an operation of the player that timed out.
package androidx.media3.exoplayer;

public final class ExoTimeoutException extends RuntimeException {
    public ExoTimeoutException(String message) {
        super(message);
    }
}
