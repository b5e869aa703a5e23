/*
 * Wraps InboxTopicItemMultiplePreview so it can be passed as a composable function object.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.Composable

internal class MultiplePreviewRecomposeLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() = InboxTopicItemMultiplePreview()
}
