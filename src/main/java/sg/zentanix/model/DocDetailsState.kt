/*
 * Closed set of states for document details: Loading, NotAuth, or Success carrying a document that
 * may be null.
 */
package sg.zentanix.model

sealed class DocDetailsState {
    object Loading: DocDetailsState()
    class Success(val document: DocDetailsItem?) : DocDetailsState()
    object NotAuth : DocDetailsState()
}
