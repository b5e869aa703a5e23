package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

/**
 * Pop-up click action — delegates to handleBackPressed() whatever the click type.
 */
internal class PopUpBackAction(
    private val fragment: MyInfoShowHideCategoryFragment
) : (PopUpClickType) -> Unit {
    /**
     * The click type is ignored, so every pop-up button navigates back.
     */
    override fun invoke(type: PopUpClickType) {
        fragment.handleBackPressed()
    }
}
