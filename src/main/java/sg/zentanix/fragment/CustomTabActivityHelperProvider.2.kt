/*
 * Supplies a new CustomTabActivityHelper each time it is invoked as a function.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

private object CustomTabActivityHelperProvider : () -> CustomTabActivityHelper {
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
