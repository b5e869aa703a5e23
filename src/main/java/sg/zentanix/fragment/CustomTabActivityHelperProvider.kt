/*
 * Returns a new CustomTabActivityHelper each time it is invoked.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object CustomTabActivityHelperProvider : () -> CustomTabActivityHelper {
    override fun invoke() = CustomTabActivityHelper()
}
