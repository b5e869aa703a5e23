/*
 * Returns the fragment itself as the owner, so view models are scoped to this fragment.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment

class QrScanCameraXFragmentViewModelOwnerFragment(
    private val `$this_viewModels`: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return `$this_viewModels`
    }
}
