/*
 * Links a camera's one-time release to a completer and merges camera device state callbacks into
 * one. CameraReleaseResolver stores the completer it is given on the camera and fails if one is
 * already there. CombinedStateCallback forwards each device event to the callbacks it was built
 * with, in list order, leaving out NoOpStateCallback instances.
 */
package o

import android.hardware.camera2.CameraDevice

public class CameraReleaseResolver(camera: CameraImpl) : CompleterAdapter.Resolver {
    @JvmField
    public var camera: CameraImpl = camera

    /**
     * Precondition: the camera's releaseCompleter must still be null. A second attach throws, and
     * the first completer stays in place.
     */
    override fun attachCompleter(completer: CompleterAdapter.Completer): Any {
        val camera: CameraImpl = this.camera
        if (camera.releaseCompleter != null) {
            throw IllegalStateException("Camera can only be released once, so release completer should be null on creation.")
        } else {
            camera.releaseCompleter = completer
            // The returned text is built from the camera's toString, so its content depends on
            // CameraImpl.
            return "Release[camera=" + this.camera + "]"
        }
    }

    // Forwards every state change to the given callbacks, leaving out the no-op ones
    internal class CombinedStateCallback internal constructor(list: List<CameraDevice.StateCallback>) : CameraDevice.StateCallback() {
        /**
         * Filled once in init. Later changes to the constructor's list are not seen here.
         */
        private val callbacks: MutableList<CameraDevice.StateCallback> = ArrayList()

        init {
            for (stateCallback in list) {
                // The `is` check also drops subclasses of NoOpStateCallback. If every entry is a
                // no-op, the list ends up empty and each event goes nowhere.
                if (stateCallback !is NoOpStateCallback) {
                    this.callbacks.add(stateCallback)
                }
            }
        }

        override fun onOpened(cameraDevice: CameraDevice) {
            for (stateCallback in this.callbacks) {
                stateCallback.onOpened(cameraDevice)
            }
        }

        override fun onClosed(cameraDevice: CameraDevice) {
            for (stateCallback in this.callbacks) {
                stateCallback.onClosed(cameraDevice)
            }
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            for (stateCallback in this.callbacks) {
                stateCallback.onDisconnected(cameraDevice)
            }
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            for (stateCallback in this.callbacks) {
                stateCallback.onError(cameraDevice, error)
            }
        }
    }

    /**
     * All four methods are empty, so adding this to a combined callback changes nothing.
     */
    internal class NoOpStateCallback : CameraDevice.StateCallback() {

        override fun onOpened(cameraDevice: CameraDevice) {
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
        }

        override fun onClosed(cameraDevice: CameraDevice) {
        }
    }
}
