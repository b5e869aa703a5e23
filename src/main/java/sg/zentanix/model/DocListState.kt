/*
 * States of a document list load: in progress, empty, maintenance, loaded documents, or failed
 * with an exception.
 */
package sg.zentanix.model

sealed class DocListState {
    object Loading : DocListState()
    object Empty : DocListState()
    object Maintenance : DocListState()
    class Success(val documents: List<DocListItem>) : DocListState()
    class Failure(val error: Exception) : DocListState()
}
