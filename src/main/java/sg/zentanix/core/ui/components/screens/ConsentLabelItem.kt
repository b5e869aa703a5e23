package sg.zentanix.core.ui.components.screens

/**
 * One entry of a consent screen's list (AuthenticationConsentContent): its title, and under it,
 * each only when not blank, its value, the domain it belongs to and a link the user can open.
 */
data class ConsentLabelItem(
    val labelTitle: String,
    val labelValue: String? = null,
    val domain: String? = null,
    val hyperlink: String? = null,
)
