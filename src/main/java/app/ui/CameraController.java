/*
 * Holds camera state for a UI component: a flash flag published as a read-only state flow, plus a
 * camera manager and camera id that start null. Construction also starts a setup coroutine on the
 * main dispatcher in the caller's scope.
 */
package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CameraController implements CameraComponent {

    public final Context context;
    /**
     * Volatile so a write made on one thread is seen by readers on other threads; null until
     * something assigns it.
     */
    public volatile CameraManager cameraManager;
    public volatile String cameraId;

    public final MutableStateFlow flashState;
    public final StateFlow flashController;
    public final CameraCallback callback;

    public CameraController(Context context, CoroutineScope scope) {
        this.context = context;
        // Flash starts off (false); flashController exposes this same state read-only, so outside
        // code can observe it but not set it.
        this.flashState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.flashController = FlowKt.asStateFlow(flashState);
        this.callback = new CameraCallback(this);
        CoroutineDispatcher mainDispatcher =
                Dispatchers.getMain();
        // Launched last, after every final field is assigned, because the task is handed this
        // controller and could otherwise run against unset fields.
        BuildersKt.launch(
                scope,
                mainDispatcher,
                CoroutineStart.DEFAULT,
                new CameraSetupTask(this, null, 23));
    }

}
