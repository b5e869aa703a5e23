/*
 * Holds one CustomTabActivityHelper, created on first access and then reused.
 */
package sg.zentanix.sgnotify.fragment

import common.CustomTabActivityHelper

private val customTabActivityHelper: CustomTabActivityHelper by lazy { CustomTabActivityHelper() }
