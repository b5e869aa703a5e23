/*
 * Root composable for the screen. It wraps the state-driven content in BasicScreenScaffold with
 * the fragment's debouncer and the top bar hidden. The scaffold's content padding is passed on to
 * ContentPaddingContent.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sg.zentanix.core.ui.components.BasicScreenScaffold

internal class ScreenScaffoldContent(
    private val fragment: FacialBioOnboardingFragment
) {
    @Composable
    operator fun invoke() {
        // Both states are remembered here and not written in this code, so the top bar stays
        // transparent and loading stays false unless the scaffold changes them.
        val topBarColor = remember { mutableStateOf(Color.Transparent) }
        val isLoading = remember { mutableStateOf(false) }

        BasicScreenScaffold(
            debouncer = fragment.debouncer,
            topBarColor = topBarColor,
            showTopBar = false,
            isLoading = isLoading
        ) { contentPadding ->

            ContentPaddingContent(fragment).invoke(contentPadding)
        }
    }
}
