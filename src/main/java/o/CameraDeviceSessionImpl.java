/*
 * Opens a camera2 capture session for a session configuration, using one of three CameraDevice
 * methods: reprocessable when an input configuration is present, constrained high-speed when the
 * session type is SESSION_HIGH_SPEED, and regular by output configurations otherwise. The create
 * factory stores the callback Handler, wrapped in setUiOptions.cancelAll, as the session
 * parameters object. cancel unwraps it so that every path delivers state callbacks on that
 * Handler.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;

import java.util.List;
import java.util.Objects;

class CameraDeviceSessionImpl extends setMenu {

    CameraDeviceSessionImpl(CameraDevice cameraDevice, Object sessionParameters) {
        super(cameraDevice, sessionParameters);
    }

    static CameraDeviceSessionImpl create(CameraDevice cameraDevice, Handler handler) {
        // Any other constructor argument makes the cast in cancel fail, so this factory is the way
        // to get a working instance.
        return new CameraDeviceSessionImpl(cameraDevice, new setUiOptions.cancelAll(handler));
    }

    @Override
    public void cancel(setOverflowReserved sessionConfig) throws CameraAccessException {
        notify(INotificationSideChannel, sessionConfig);
        setActionBarHideOffset.Default stateCallback =
                new setActionBarHideOffset.Default(sessionConfig.cancelAll(), sessionConfig.asBinder());
        List<setExpandedActionViewsExclusive> outputConfigs = sessionConfig.INotificationSideChannel$Default();
        // A null parameters object fails here with NullPointerException, and a different type
        // fails with ClassCastException, before any session is requested.
        final Handler handler = ((setUiOptions.cancelAll) Objects.<setUiOptions.cancelAll>requireNonNull(
                (setUiOptions.cancelAll)INotificationSideChannel$Default)).cancelAll;
        setMenuCallbacks inputConfig = sessionConfig.cancel();
        // The input configuration is checked before the high-speed type, so a reprocessable
        // request never takes the high-speed path.
        if (inputConfig != null) {
            InputConfiguration config = (InputConfiguration) Objects.requireNonNull((InputConfiguration) inputConfig.cancel());
            INotificationSideChannel.createReprocessableCaptureSessionByConfigurations(
                    config,
                    setOverflowReserved.notify(outputConfigs),
                    stateCallback,
                    handler);
        } else if (sessionConfig.INotificationSideChannel() == SessionConfiguration.SESSION_HIGH_SPEED) {
            // The constrained high-speed method takes a list of Surface, so the output list is
            // converted by INotificationSideChannel and not by setOverflowReserved.notify.
            INotificationSideChannel.createConstrainedHighSpeedCaptureSession(
                    INotificationSideChannel(outputConfigs),
                    stateCallback,
                    handler);
        } else {
            INotificationSideChannel.createCaptureSessionByOutputConfigurations(
                    setOverflowReserved.notify(outputConfigs),
                    stateCallback,
                    handler);
        }
    }
}
