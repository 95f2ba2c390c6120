package app.ui;

import android.hardware.camera2.CameraManager;

/** Follows the torch of the controller's camera: each change of its torch mode becomes the flash state. */
public final class CameraCallback extends CameraManager.TorchCallback {
    private final CameraController controller;

    public CameraCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onTorchModeChanged(String cameraId, boolean enabled) {
        if (cameraId.equals(controller.cameraId)) {
            controller.flashState.setValue(enabled);
        }
    }
}
