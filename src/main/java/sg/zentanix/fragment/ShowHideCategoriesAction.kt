/*
 * No-argument callback that forwards straight to the fragment's onShowHideCategories.
 */
package sg.zentanix.fragment

class ShowHideCategoriesAction(
    private val fragment: CdiProfileCategoryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onShowHideCategories()
    }
}
