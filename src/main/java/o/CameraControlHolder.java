/*
 * Interface exposing a camera's details and its CameraX control.
 */
package o;

import androidx.camera.core.CameraControl;

public interface CameraControlHolder {
    CameraDetails getCameraInfo();

    CameraControl getCameraControl();
}
