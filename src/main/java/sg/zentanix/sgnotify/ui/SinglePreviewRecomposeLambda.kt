/*
 * Wraps InboxTopicItemSinglePreview so it can be passed as a composable function object.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable

internal class SinglePreviewRecomposeLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() = InboxTopicItemSinglePreview()
}
