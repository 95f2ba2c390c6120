package bitpit.launcher.util.exception;

/** A failure with the code of the step that failed. */
public class VeException extends RuntimeException {
    public VeException(int code, Throwable cause) {
        super("error " + code, cause);
    }
}
