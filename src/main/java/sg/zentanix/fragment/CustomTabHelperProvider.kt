/*
 * A factory that builds a new CustomTabActivityHelper on every call.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object CustomTabHelperProvider : Function0<CustomTabActivityHelper> {
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
