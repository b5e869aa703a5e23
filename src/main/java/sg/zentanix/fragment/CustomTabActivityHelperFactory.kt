package sg.zentanix.fragment

import common.CustomTabActivityHelper

/**
 * Creates the fragment's [CustomTabActivityHelper] on demand.
 */
internal object CustomTabActivityHelperFactory : () -> CustomTabActivityHelper {
    /**
     * Each call builds a new helper; none is cached here.
     */
    override fun invoke() = CustomTabActivityHelper()
}
