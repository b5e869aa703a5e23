/*
 * Supplies a new CustomTabActivityHelper on each invocation, as a no-argument function object.
 */
package sg.zentanix.sgnotify.fragment

import common.CustomTabActivityHelper

internal object CustomTabActivityHelperFactory : () -> CustomTabActivityHelper {
    override fun invoke() = CustomTabActivityHelper()
}
