/*
 * Reports whether capture options are supported by looking up an optional entry of the
 * exception-named type. If an entry is found, its check against a fixed constant decides the
 * answer; otherwise support is assumed. The JPEG variant also requires the image's format to equal
 * 256.
 */
package o;

public class LifecycleCamera {
    public boolean isOptionSupported() {
        DeferrableSurface$SurfaceUnavailableException exception = CameraControl$OperationCanceledException.INotificationSideChannel(DeferrableSurface$SurfaceUnavailableException.class);
        if (exception != null) {
            return exception.INotificationSideChannel(canShowOverflowMenu.INotificationSideChannel$Default);
        }
        return true;
    }
    
    public boolean isJpegWithOptionSupported(setIconified image) {
        DeferrableSurface$SurfaceUnavailableException surfaceUnavailableException = CameraControl$OperationCanceledException.INotificationSideChannel(DeferrableSurface$SurfaceUnavailableException.class);
        // A found entry that rejects the constant returns false before the image's format is read.
        if (surfaceUnavailableException != null && !surfaceUnavailableException.INotificationSideChannel(canShowOverflowMenu.INotificationSideChannel$Default)) {
            return false;
        }
        // 256 is ImageFormat.JPEG
        int jpegFormat = 256;
        if (image.cancelAll() != jpegFormat) {
            return false;
        }
        return true;
    }
}
