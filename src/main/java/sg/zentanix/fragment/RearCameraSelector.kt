/*
 * Builds a camera selector that requires the back-facing lens. A new selector is made on each
 * invoke.
 */
package sg.zentanix.fragment

import o.CameraSelector

internal object RearCameraSelector : () -> CameraSelector {
    override fun invoke(): CameraSelector {
        return CameraSelector
            .Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }
}
