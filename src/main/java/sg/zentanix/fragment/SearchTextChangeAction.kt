/*
 * Callback that ignores the new search text and re-runs onShowHideCategories on each change.
 */
package sg.zentanix.fragment

class SearchTextChangeAction(private val fragment: CdiProfileCategoryFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.onShowHideCategories()
    }
}
