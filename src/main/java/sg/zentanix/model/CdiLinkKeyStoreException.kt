/*
 * Subclass of CdiLinkException that passes its code to the parent constructor.
 */
package sg.zentanix.model

class CdiLinkKeyStoreException(
    override val code: String
) : CdiLinkException(code)
