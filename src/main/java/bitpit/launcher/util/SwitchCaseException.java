package bitpit.launcher.util;

/** Thrown when a switch meets a value that none of its cases handles. */
public class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(String message) {
        super(message);
    }
}
