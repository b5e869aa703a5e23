/*
 * Creates a new CustomTabActivityHelper on every call, which suits lazy initialization.
 */
package sg.zentanix.fragment

import common.CustomTabActivityHelper

internal object ObRegistrationCustomTabHelperInitializer : Function0<CustomTabActivityHelper> {
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
