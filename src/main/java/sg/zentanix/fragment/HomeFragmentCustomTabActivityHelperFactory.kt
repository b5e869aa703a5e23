/*
 * Factory function that builds a new CustomTabActivityHelper on every call.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object HomeFragmentCustomTabActivityHelperFactory :
    () -> CustomTabActivityHelper {
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
