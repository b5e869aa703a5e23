/*
 * Sets the test tag for the loading screen's helper text.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal val LoadingSubTextSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTag = "txtSubText"
}
