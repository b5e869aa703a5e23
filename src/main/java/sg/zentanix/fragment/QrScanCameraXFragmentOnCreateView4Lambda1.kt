/*
 * Prepares the scan screen's toolbar once the menu exists. It stores the torch menu item on the
 * fragment and hides it, then colours the title and navigation icon from theme colour resources.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.view.Menu
import o.ContextColorHelper
import o.UiResources.ResourceIds

internal class QrScanCameraXFragmentOnCreateView4Lambda1(
    private val qrScanCameraXFragment: QrScanCameraXFragment,
    private val menu: Menu,
) : () -> Unit {
    override fun invoke() {
        qrScanCameraXFragment.torchLightMenuItem =
            menu.findItem(R.id.torchLight)
        qrScanCameraXFragment.torchLightMenuItem?.isVisible = false
        val toolbar = qrScanCameraXFragment.binding.toolbarLayout.toolbar
        toolbar.setTitleTextColor(
            ContextColorHelper.getColor(
                qrScanCameraXFragment.requireContext(),
                ResourceIds.toolbarTitle,
            ),
        )
        // mutate() gives the icon its own state, so the tint does not spread to other drawables
        // loaded from the same resource. A toolbar without a navigation icon is left unchanged.
        toolbar.navigationIcon?.mutate()?.let { drawable ->
            drawable.setTint(
                ContextColorHelper.getColor(
                    qrScanCameraXFragment.requireContext(),
                    ResourceIds.colorOnBackground,
                ),
            )
            toolbar.navigationIcon = drawable
        }
    }
}
