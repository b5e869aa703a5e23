package sg.zentanix.fragment

import common.CustomTabActivityHelper

// Creates the helper behind the fragment's lazily initialised customTabActivityHelper.
internal object CustomTabActivityHelperProvider : () -> CustomTabActivityHelper {
    /**
     * Returns a new helper on every call. Nothing is cached here.
     */
    override fun invoke(): CustomTabActivityHelper = CustomTabActivityHelper()
}
