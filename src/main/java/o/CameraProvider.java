package o;

import android.content.Context;
import android.util.Size;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Built through Initializer from a fixed set of available camera ids. Both query methods are keyed
 * by camera id, and resolveCameras gives one size per config.
 */
public interface CameraProvider {

    /** The initializer of CameraProvider. */
    interface Initializer {
        /** Creates the CameraProvider */
        CameraProvider initialize(
                Context context,
                Object cameraManager,
                Set<String> availableCameraIds)
                throws androidx.camera.core.InitializationException;
    }

    /**
     * Returns the surface spec for the given camera id, format and size.
     */
    SurfaceSpec createCamera(
            String cameraId,
            int format,
            Size size);

    /**
     * Returns the output size for each of the given configs.
     */
    Map<OutputConfig<?>, Size> resolveCameras(
            String cameraId,
            List<SurfaceSpec> surfaceSpecs,
            List<OutputConfig<?>> configs);
}
