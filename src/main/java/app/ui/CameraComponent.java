package app.ui;

/** A camera feature of the launcher. */
public interface CameraComponent {
}
