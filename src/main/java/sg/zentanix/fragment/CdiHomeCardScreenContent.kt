/*
 * Builds a full-size lazy list on the theme's surface colour with two items: a profile card picked
 * by the loading state, then the fragment's additional content, which is always shown. Each
 * state's rendering is delegated to a composable on the fragment.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffoldScope as CollapsingToolbarBodyScope
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard

internal class CdiHomeCardScreenContent(
    private val loadingState: Pair<CPLoadingState, Any?>?,
    private val fragment: CdiHomeFragment,
    private val card: CPMainCard?,
) {

    @Composable
    fun CollapsingToolbarBodyScope.Content() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface)
        ) {
            item {
                // A null loadingState, or any state not listed, falls to the else branch. That
                // branch passes the state, plus the second value only if it is a String (otherwise
                // null).
                when (loadingState?.first) {
                    CPLoadingState.LOADING,
                    CPLoadingState.LONG_LOADING -> {
                        fragment.CDIHomeProfileShimmerContent()
                    }

                    CPLoadingState.LOAD_SUCCESS -> {
                        fragment.CDIHomeProfileContent(card)
                    }

                    CPLoadingState.PROFILE_KILL_SWITCH -> {
                        fragment.CDIHomeProfileKillSwitch()
                    }

                    else -> {
                        fragment.CDIHomeProfileUnavailable(
                            loadingState?.first,
                            loadingState?.second as? String
                        )
                    }
                }
            }
            item {
                fragment.CDIHomeAdditionalContent()
            }
        }
    }
}
