/*
 * Sets filterList from cached categories, first calling fetchCategories when the cache is empty.
 */
package sg.zentanix.sgnotify.viewModel

internal suspend fun InboxFragmentViewModel.handleCachedCategories(cachedHandle: List<String>, logTag: String) {
    if (cachedHandle.isEmpty()) fetchCategories()
    filterList = cachedHandle
}
