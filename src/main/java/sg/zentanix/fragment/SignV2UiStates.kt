/*
 * Enumerates the six distinct UI states used by SignV2.
 */
package sg.zentanix.fragment

enum class SignV2UiStates {
    LOADING,
    CONSENT,
    CONSENTING,
    SUCCESS,
    REJECT,
    ERROR,
}
