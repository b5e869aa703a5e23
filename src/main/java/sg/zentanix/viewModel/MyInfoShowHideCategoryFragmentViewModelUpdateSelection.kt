/*
 * Applies one subcategory's selection to the category list held in the view model's state, then
 * persists the whole list through the category store.
 */
package sg.zentanix.viewModel

import shared.MyInfoCategoryStore
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory

// Copies the selection of a subcategory into the current list and stores the whole list.
class MyInfoShowHideCategoryFragmentViewModelUpdateSelection(
    private val model: MyInfoShowHideCategoryFragmentViewModel,
    private val subCategory: MyInfoSubCategory,
    private val categoryId: Int
) {

    /**
     * If there is no state, no list, or no category or subcategory with a matching ID, the chain
     * stops and nothing is changed or saved.
     */
    suspend fun invokeSuspend(): Any? {
        val response = model.getState() as Pair<*, *>?
        val categories = response?.second as List<MyInfoCategory>?
        categories?.find { it.categoryID == categoryId }
            ?.subcategories?.find { it2 -> it2.subcategoryID == subCategory.subcategoryID }
            ?.let {
                // The matched object inside the list is changed, so the saved list carries the new
                // flag.
                it.localSelected = subCategory.localSelected
                MyInfoCategoryStore.saveCategories(
                    MyInfoShowHideCategoryFragmentViewModel.getAppContext(model),
                    MyInfoShowHideCategoryFragmentViewModel.getDatabase(model).getRawPersonDao(),
                    categories
                )
            }
        // Returns Unit whether or not a match was saved.
        return Unit
    }
}
