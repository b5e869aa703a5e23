/*
 * Creates a fresh CustomTabActivityHelper on each invoke; the object itself holds no state.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object SignV2FragmentCustomTabActivityHelperFactory : () -> CustomTabActivityHelper {
    override fun invoke(): CustomTabActivityHelper {
        return CustomTabActivityHelper()
    }
}
