/*
 * Wraps a non-null CameraDevice and opens capture sessions by unwrapping a SessionConfig to the
 * platform SessionConfiguration and passing it straight to the device.
 */
package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.Objects;

class SessionCameraDevice extends BaseCameraDevice {
    SessionCameraDevice(CameraDevice cameraDevice) {
        super(Objects.requireNonNull(cameraDevice), null);
    }

    @Override
    public void createCaptureSession(SessionConfig sessionConfig) throws CameraAccessException {
        // Throws ClassCastException if unwrap yields another type; a null result fails at
        // requireNonNull before the device is touched.
        SessionConfiguration configuration = (SessionConfiguration) sessionConfig.unwrap();
        Objects.requireNonNull(configuration);
        cameraDevice.createCaptureSession(configuration);
    }
}
