/*
 * Models a search as loading, finished with EserviceItem results, or empty.
 */
package sg.zentanix.model

sealed class SearchResultState {
    object LOADING : SearchResultState()
    data class RESULT(val eServiceItems: List<EserviceItem>) : SearchResultState()
    object EMPTY : SearchResultState()
}
