package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import sg.zentanix.model.CdiUnlinkState

/**
 * Content shown for [CdiUnlinkState.LoadSuccess]: shows the unlink success screen for the UEN
 * list of [targetScreen].
 */
internal class UnlinkSuccessContent(
    private val fragment: CdiUnlinkFragment,
    private val targetScreen: CdiUnlinkState
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // The cast throws if targetScreen is not LoadSuccess, so this may only be built for that
        // state.
        fragment.UnlinkSuccessScreen(uenList = (targetScreen as CdiUnlinkState.LoadSuccess).uenList)
    }
}
