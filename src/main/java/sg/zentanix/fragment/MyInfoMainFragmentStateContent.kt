/*
 * Chooses the screen body to draw inside a scaffold's padding from the first element of the state
 * pair. The String in the pair is not read here. Content states draw the main card, and titlebar
 * states draw an info screen keyed by the state. The hidden state draws an empty-category screen
 * whose button opens the show/hide screen, and any other state draws nothing.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import common.MyInfoState
import sg.zentanix.core.model.MyInfoCard

fun MyInfoMainFragmentStateContent(
    state: Pair<MyInfoState, String?>,
    mainCard: MyInfoCard?,
    fragment: MyInfoMainFragment,
): @Composable (PaddingValues) -> Unit =
    @Composable { paddingValues ->
        when (state.first) {
            // Both content states draw nothing while mainCard is still null.
            MyInfoState.ContentState,
            MyInfoState.ContentRefreshState,
            -> mainCard?.let { card ->
                fragment.MainCardScreen(card = card, padding = paddingValues)
            }
            MyInfoState.TitlebarContentState,
            MyInfoState.TitlebarContentAltState,
            MyInfoState.TitlebarContentThirdState,
            -> MyInfoInfoScreen(state = state.first)
            MyInfoState.HiddenState ->
                MyInfoEmptyCategoryScreen(
                    contentPadding = paddingValues,
                    debouncer = fragment.debouncer,
                    onButtonClick = MyInfoMainFragmentShowHideCategoryClick(fragment = fragment),
                )
            else -> {}
        }
    }
