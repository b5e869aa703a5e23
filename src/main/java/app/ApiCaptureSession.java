/*
 * Adapts a CameraCaptureSession to BaseCaptureSession by passing burst and single repeating
 * capture requests straight to the session's executor-based overloads.
 */
package app;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

class ApiCaptureSession extends BaseCaptureSession {
    ApiCaptureSession(CameraCaptureSession cameraCaptureSession) {
        super(cameraCaptureSession, null);
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // Returns the framework's sequence id for the burst; CameraAccessException propagates to
        // the caller unchanged.
        return this.session.captureBurstRequests(requests, executor, callback);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        // The executor receives the callback events, and the returned int is the framework's
        // sequence id for this repeating request.
        return this.session.setSingleRepeatingRequest(captureRequest, executor, callback);
    }
}
