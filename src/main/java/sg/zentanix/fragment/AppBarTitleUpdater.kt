/*
 * A callable that writes the fragment's action bar title into the shared Compose state, using an
 * empty string whenever the title is null.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

class AppBarTitleUpdater(
    private val state: MutableState<String>,
    private val fragment: MyInfoCategoryFragment
) : (Boolean) -> Unit {
    override fun invoke(dependant: Boolean) {
        // Categories 99902 and 99903 always show the action bar title.
        state.value =
            if (fragment.args.categoryId == 99902 || fragment.args.categoryId == 99903) {
                fragment.args.actionBarTitle ?: ""
            } else if (dependant) {
                fragment.args.actionBarTitle.orEmpty()
            } else {
                ""
            }
    }
}
