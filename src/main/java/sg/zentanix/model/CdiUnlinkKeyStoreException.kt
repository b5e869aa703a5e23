/*
 * Subclass that overrides code, so a catch can tell this case apart by type.
 */
package sg.zentanix.model

class CdiUnlinkKeyStoreException(override val code: String): CdiUnlinkException(code)
