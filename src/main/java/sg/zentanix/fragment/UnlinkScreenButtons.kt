/*
 * Draws the unlink and cancel button bar while loading is false. Taps are debounced by the
 * fragment's debouncer, and each tap is logged through the view model before acting.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar

internal class UnlinkScreenButtons(
    private val unlinkButtonText: String,
    private val cancelButtonText: String,
    private val fragment: CdiUnlinkFragment,
    private val performUnlinkOnclick: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        loading: Boolean,
    ) {
        // While loading, no bar is drawn, so neither unlink nor cancel can be triggered during
        // that time.
        if (!loading) {
            SecondaryPrimaryButtonBar(
                modifier = Modifier.fillMaxWidth(),
                leftButtonText = unlinkButtonText,
                rightButtonText = cancelButtonText,
                debouncer = fragment.debouncer,
            ) { isLeftButton ->
                if (isLeftButton) {
                    // The left button is unlink. Its event is logged first, and then the stored
                    // flag is passed to the fragment to decide how the unlink proceeds.
                    fragment.viewModel.logEvent("unlink_confirm")
                    fragment.onUnlinkClicked(performUnlinkOnclick)
                } else {
                    fragment.viewModel.logEvent("unlink_cancel")
                    // Cancel pops the fragment's navigation back stack, returning to the previous
                    // destination.
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
        }
    }
}
