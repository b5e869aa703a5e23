/*
 * A stateless semantics block that sets nothing, for places that need a semantics lambda but no
 * properties.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SearchBarEmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Sets no semantics properties.
    }
}
