/*
 * Open exception holding a string code, which subclasses may override.
 */
package sg.zentanix.model

open class CdiUnlinkException(open val code: String): Exception()
