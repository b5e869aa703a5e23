/*
 * Holds a non-null camera2 CaptureCallback as a setSwitchMinWidth; instances come only from the
 * static wrap factory, because the constructor is private.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

public final class CaptureCallbackWrapper
extends setSwitchMinWidth {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    private CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        // A null callback fails at once with NullPointerException.
        this.captureCallback = Objects.<CameraCaptureSession.CaptureCallback>requireNonNull(captureCallback, "captureCallback is null");
    }

    static CaptureCallbackWrapper wrap(CameraCaptureSession.CaptureCallback captureCallback) {
        return new CaptureCallbackWrapper(captureCallback);
    }

}
