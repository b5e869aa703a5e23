package o;

import java.util.List;

/** A provider of camera infos. */
public interface CameraInfoProvider {
    /**
     * Returns the camera infos.
     *
     * @return the camera info list
     */
    List<CameraDetails> getCameraInfos();
}
