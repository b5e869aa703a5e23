/*
 * Returns 0 unless the total count is positive; otherwise returns the totalCount of the first
 * view-model filter whose category equals the search query value, or 0 when none matches.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.State

internal class TotalCountByCategory(
    private val totalCount: State<Int>,
    private val fragment: InboxFragment
) : () -> Int {

    override fun invoke(): Int {
        return getTotalCountByCategory()
    }

    fun getTotalCountByCategory(): Int {
        val totalCount = this.totalCount.value
        return if (totalCount > 0) {
            val query = fragment.searchQuery.value
            // A non-empty query also calls getTopicsCountFromCache on the view model.
            if (!query.isNullOrEmpty()) {
                fragment.viewModel.getTopicsCountFromCache(query)
            }
            val category = fragment.searchQuery.value
            val filterList = fragment.viewModel.filterList
            if (filterList.isNotEmpty()) {
                filterList.firstOrNull { it.category == category }?.totalCount ?: 0
            } else {
                0
            }
        } else {
            0
        }
    }
}
