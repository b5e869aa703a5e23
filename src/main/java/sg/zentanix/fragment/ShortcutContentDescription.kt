/*
 * Sets the accessibility description of a shortcut from the item's own content description, or
 * from the service name when that is null.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import sg.zentanix.model.EserviceItem

internal class ShortcutContentDescription(
    private val item: EserviceItem,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = item.contentDescription ?: item.eServiceName
    }
}
