/*
 * Chooses the search message. It returns the error text when the error flag is set, otherwise the
 * response's message after a successful load, otherwise an empty string. Only the error flag is
 * read live; the load state and response are fixed at construction.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import kotlin.Pair
import sg.zentanix.model.CPCategorySearchResponse
import sg.zentanix.model.CPLoadingState

internal class CdiProfileCategorySearchMessageLambda(
    private val errorText: String,
    private val loadingState: Pair<CPLoadingState, Any?>?,
    private val searchResponse: CPCategorySearchResponse?,
    private val searchErrorState: MutableState<Boolean>
) : Function0<String> {
    override fun invoke(): String {
        return if (searchErrorState.value) {
            errorText
        } else if (loadingState?.first == CPLoadingState.LOAD_SUCCESS) {
            searchResponse?.searchMessage ?: ""
        } else {
            ""
        }
    }
}
