/*
 * Picks the state the search screen shows, reading three Compose states afresh on each call. With
 * no search term, it mirrors the loading or result state of the full list. Otherwise it wraps the
 * searched items.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.SearchResultState

internal class SearchResultStateProvider(
    private val searchTerm: MutableState<String>,
    private val eServiceItems: State<EServiceListResultState>,
    private val searchedEServiceItems: State<List<EserviceItem>>
) : () -> SearchResultState {

    override fun invoke(): SearchResultState {
        return if (searchTerm.value.isEmpty()) {
            when (val eServiceListResultState = eServiceItems.value) {
                is EServiceListResultState.LOADING ->
                    SearchResultState.LOADING
                is EServiceListResultState.RESULT ->
                    SearchResultState.RESULT(eServiceListResultState.eServiceItems)
            }
        } else {
            // EMPTY arises only while a term is typed. An empty full list still yields RESULT with
            // no items.
            if (searchedEServiceItems.value.isEmpty())
                SearchResultState.EMPTY
            else
                SearchResultState.RESULT(searchedEServiceItems.value)
        }
    }
}
