package sg.zentanix.fragment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.ComposeStateHelper

/**
 * This item's size and look come only from ComposeStateHelper.adjustModifier.
 */
internal val CdiSwitchListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(ComposeStateHelper.adjustModifier(Modifier))
}
