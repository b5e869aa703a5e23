/*
 * Declares an empty singleton object with no members or behaviour.
 */
package sg.zentanix.appstore.util

object PlayServicesUtil
