/*
 * Closed result type: LOADING carries nothing, while RESULT carries items plus isSaved, which is
 * false by default.
 */
package sg.zentanix.model

sealed class EServiceListResultState {
    object LOADING : EServiceListResultState()
    data class RESULT(
        val eServiceItems: List<EserviceItem>,
        val isSaved: Boolean = false,
    ) : EServiceListResultState()
}
