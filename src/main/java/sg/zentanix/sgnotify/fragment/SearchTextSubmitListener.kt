/*
 * Validates a submitted query. A query shorter than two characters only sets the error flag.
 * Otherwise the error clears, the query is published as the search result and an action is logged.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState

class SearchTextSubmitListener(private val searchErrorState: MutableState<Boolean>,
                               private val searchResult: MutableState<String>,
                               private val fragment: InboxSearchFragment
                               ): Function1<String, Unit> {
    override fun invoke(query: String) {
        // A one-letter query such as "a" fails, while "ab" passes.
        if (query.length < 2) {
            searchErrorState.value = true
        } else {
            searchErrorState.value = false
            // Going through empty first means resubmitting the same query still writes a change.
            searchResult.value = ""
            searchResult.value = query
            fragment.logInboxAction("action_search")
        }
    }
}
