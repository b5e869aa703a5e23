/*
 * Publishes a document list to the view model's list state: Empty when there are no documents,
 * otherwise Success with them ordered by DocumentComparator.
 */
package sg.zentanix.viewModel

import sg.zentanix.model.DocListItem
import sg.zentanix.model.DocListState

class FetchDocuments(private val viewModel: DocWalletListViewModel) {
    suspend operator fun invoke(documents: List<DocListItem>) {
        if (documents.isEmpty()) {
            DocWalletListViewModel.getDocListState(viewModel).value = DocListState.Empty
        } else {
            // sortedWith returns a new list, so the caller's list keeps its order.
            val list = documents.sortedWith(DocumentComparator())
            DocWalletListViewModel.getDocListState(viewModel).value = DocListState.Success(list)
        }
    }
}
