/*
 * Sets the test tag for the loading screen's main loading text.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val LoadingTextSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "txtLoading"
}
