/*
 * Pop-up click handler that ignores every click type and returns Unit.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

private object PopUpClickIgnorer : (PopUpClickType) -> Unit {
    override fun invoke(clickType: PopUpClickType) = Unit
}
