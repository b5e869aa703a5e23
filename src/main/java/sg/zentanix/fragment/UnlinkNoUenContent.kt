package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Content that shows the screen for having no UENs to unlink.
 */
internal class UnlinkNoUenContent(
    private val fragment: CdiUnlinkFragment
) {
    /**
     * Needs no state data, unlike the success content, so only the fragment is held.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        fragment.UnlinkNoUenScreen()
    }
}
