package sg.zentanix.sgnotify.fragment

import o.CustomTabActivityHelper

/**
 * Each call builds a new CustomTabActivityHelper.
 */
private val customTabHelper: () -> CustomTabActivityHelper = ::CustomTabActivityHelper
