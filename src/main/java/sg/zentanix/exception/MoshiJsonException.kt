/*
 * Unchecked exception created with no message, cause or fields.
 */
package sg.zentanix.exception

class MoshiJsonException: RuntimeException()
