/*
 * Supplies a new CustomTabActivityHelper on each invocation.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object CustomTabActivityHelperFactory : () -> CustomTabActivityHelper {
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
