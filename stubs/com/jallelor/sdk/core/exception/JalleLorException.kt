// Stand-in for the face-check vendor SDK's exceptions (com.jallelor.sdk.core.exception), which are not
// in the tree and are served by no registry: the base and the kinds the app tells apart.
package com.jallelor.sdk.core.exception

import android.content.Context

open class JalleLorException(message: String) : Exception(message)

/** The camera permission is not granted. */
class CameraPermissionException(context: Context) :
    JalleLorException("Camera permission not granted for ${context.packageName}")

/** The app runs in multi-window mode, where the scan can't run. */
class MultiWindowUnsupportedException(context: Context) :
    JalleLorException("Face scan is not supported in multi-window mode (${context.packageName})")

/** The device has no camera (or none the scan can use). */
class UnsupportedDeviceException(context: Context) :
    JalleLorException("Face scan is not supported on this device (${context.packageName})")
