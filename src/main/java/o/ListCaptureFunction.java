/*
 * Adapts the start of a capture to AsyncFunction: the constructor fixes the helper, output spec
 * and camera device, and apply passes the incoming list with them to startCapture and returns its
 * future.
 */
package o;

import android.hardware.camera2.CameraDevice;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ListCaptureFunction implements AsyncFunction {

    public ListCaptureFunction(CaptureHelper captureHelper, OutputSpec outputSpec, CameraDevice cameraDevice) {
        helper = captureHelper;
        this.outputSpec = outputSpec;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        CaptureHelper captureHelper = helper;
        OutputSpec outputSpec2 = outputSpec;
        CameraDevice cameraDevice2 = cameraDevice;
        // The input is cast to List, so input that is not a list throws ClassCastException.
        return captureHelper.startCapture((List) obj, outputSpec2, cameraDevice2);
    }

    public final CaptureHelper helper;
    public final CameraDevice cameraDevice;
    public final OutputSpec outputSpec;
}
