/*
 * Factory that builds a new CustomTabActivityHelper on each call; no instance is cached or shared
 * between calls.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private object CustomTabActivityHelperFactory : Function0<CustomTabActivityHelper> {
    override fun invoke(): CustomTabActivityHelper {
        return CustomTabActivityHelper()
    }
}
