/*
 * Keeps, in input order, only the cameras whose internal id equals the id given to the
 * constructor.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public class CameraIdFilter implements CameraSelectionFilter {
    private int cameraId;

    public CameraIdFilter(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public List<CameraDescription> filter(List<CameraDescription> cameras) {
        List<CameraDescription> outputCameras = new ArrayList<>();
        for (CameraDescription camera : cameras) {
            // Any entry not of the internal type aborts the whole call rather than being skipped.
            if (!(camera instanceof InternalCameraDescription)) {
                throw new IllegalArgumentException("The camera info doesn't contain internal implementation.");
            }
            Number id = ((InternalCameraDescription) camera).getCameraId();
            // A null id never matches, so even with id 0 a camera lacking an id is dropped.
            if (id != null && id.intValue() == cameraId) {
                outputCameras.add(camera);
            }
        }
        return outputCameras;
    }

    public int getCameraId() {
        return cameraId;
    }
}
