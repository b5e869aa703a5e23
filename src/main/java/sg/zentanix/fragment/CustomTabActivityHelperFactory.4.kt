/*
 * Builds a new CustomTabActivityHelper on every call, for use as a factory lambda.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object CustomTabActivityHelperFactory : () -> CustomTabActivityHelper {

    override fun invoke(): CustomTabActivityHelper {
        return CustomTabActivityHelper()
    }
}
