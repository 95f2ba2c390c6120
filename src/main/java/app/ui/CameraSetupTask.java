/*
 * Serves as a two-argument coroutine body: invoke copies it through create with the new completion
 * and starts it by resuming with Unit, and invokeSuspend branches on the id fixed at construction.
 * Branch 23 finishes without suspending; it stores the camera service and the chosen camera id on
 * the shared controller, whose torch callback compares events against that id.
 */
package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The camera controller's coroutine bodies, picked by id. 23 finds the first camera with a flash and
 * registers the controller's torch callback on it.
 */
public final class CameraSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final CameraController controller;
    private final int id;

    public CameraSetupTask(CameraController controller, Continuation<Object> completion, int id) {
        super(2, completion);
        this.controller = controller;
        this.id = id;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Rethrows a failure that the coroutine was resumed with, before any work runs.
        ResultKt.throwOnFailure(result);
        switch (id) {
            case 23: {
                CameraManager manager = (CameraManager) controller.context.getSystemService(Context.CAMERA_SERVICE);
                controller.cameraManager = manager;
                try {
                    for (String cameraId : manager.getCameraIdList()) {
                        CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                        // Boolean.TRUE.equals counts a missing flash characteristic (null) as no
                        // flash.
                        if (Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                            controller.cameraId = cameraId;
                            manager.registerTorchCallback(controller.callback, null);
                            // Only the first flash camera is taken and the callback is registered
                            // once; with none, cameraId is left as it was and nothing is
                            // registered.
                            break;
                        }
                    }
                } catch (CameraAccessException e) {
                    ErrorReporter.report(e);
                }
                return Unit.INSTANCE;
            }
            default:
                // Any other id has no body.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CameraSetupTask(controller, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CameraSetupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
