package sg.zentanix.fragment

/**
 * Represents which type of redirection behaviour should be expected.
 */
enum class EServiceRedirectType {
    /**
     * Default value where no specific redirect type is required.
     */
    Default,

    /**
     * Redirect type for the portal security preference.
     */
    PortalSecurityPref
}
