/*
 * A click handler that forwards each call to the fragment's show/hide categories action.
 */
package sg.zentanix.fragment

class ShowHideCategoriesClick(
    private val fragment: MyInfoCategoryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onShowHideCategories()
    }
}
