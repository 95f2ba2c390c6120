// Stand-in for media3's ExoPlaybackException (androidx.media3:media3-exoplayer, an AAR no registry
// here serves): a playback error with its type and error code.
package androidx.media3.exoplayer;

public class ExoPlaybackException extends Exception {
    public final int type;
    public final int errorCode;

    public ExoPlaybackException(int type, int errorCode, Throwable cause) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
