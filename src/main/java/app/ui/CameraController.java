package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraController implements CameraComponent {

    public final Context context;
    /**
     * Not set here; volatile so a later write from another thread is visible.
     */
    public volatile CameraManager cameraManager;
    public volatile String cameraId;

    public final MutableValue flashState;
    public final ValueView flashController;
    public final CameraCallback callback;

    public CameraController(Context context, TaskScope result) {
        this.context = context;
        this.flashState = StateFactory.createState(Boolean.FALSE);
        this.flashController = new ValueView(flashState);
        this.callback = new CameraCallback(this);
        TaskDispatcher mainDispatcher =
                TaskDispatchers.main;
        // Launched last so the setup task, which receives this, sees every field assigned.
        Launcher.launch(
                result,
                LaunchOptions.DEFAULT,
                0,
                new CameraSetupTask(this, null, 23),
                2);
    }

}
