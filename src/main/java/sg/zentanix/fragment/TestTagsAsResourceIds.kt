package sg.zentanix.fragment

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics block that exposes the test tags of the tutorial content as resource ids.
 */
internal object TestTagsAsResourceIds{

    @OptIn(ExperimentalComposeUiApi::class)
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // Lets UI Automator and other UI test tools find composables by their testTag, read as a
        // resource id.
        semantics.testTagsAsResourceId = true
    }
}
