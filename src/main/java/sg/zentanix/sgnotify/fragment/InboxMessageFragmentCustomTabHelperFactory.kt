/*
 * Supplies a constructor reference that builds a new CustomTabActivityHelper per call.
 */
package sg.zentanix.sgnotify.fragment

import common.CustomTabActivityHelper

private val customTabHelper: () -> CustomTabActivityHelper = ::CustomTabActivityHelper
