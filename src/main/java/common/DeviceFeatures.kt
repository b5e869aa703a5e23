package common

import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager

/** What the device offers, as the dashboard reports it. */
object DeviceFeatures {

    /** A spoken-feedback accessibility service (a screen reader) is on. */
    fun isAccessibilityToolOn(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    /** Whether the device has any camera; null where the package manager can't tell. */
    fun hasCameraHardware(context: Context): Boolean? =
        context.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
