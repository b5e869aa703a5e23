/*
 * Three dialog kinds, each tagged with a fixed integer id.
 */
package sg.zentanix.model

enum class DialogType(val id: Int) {
    GENERIC(0),
    RADIO_BUTTON(1),
    CUSTOM_VIEW(2)
}
