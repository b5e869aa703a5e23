/*
 * Tells a pop-up's caller which control was clicked: one of three buttons with an optional
 * checkbox state, or a link.
 */
package sg.zentanix.core.ui.components

sealed class PopUpClickType {
    data class POSITIVE(val checkboxChecked: Boolean? = null) : PopUpClickType()
    data class NEGATIVE(@JvmField val checkboxChecked: Boolean? = null) : PopUpClickType()
    data class NEUTRAL(@JvmField val checkboxChecked: Boolean? = null) : PopUpClickType()
    data class HYPERLINK(val link: String) : PopUpClickType()
}
