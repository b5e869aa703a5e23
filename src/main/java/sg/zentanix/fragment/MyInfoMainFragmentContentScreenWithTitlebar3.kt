package sg.zentanix.fragment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import common.MyInfoState
import sg.zentanix.core.model.MyInfoCard

fun MyInfoMainFragmentContentScreenWithTitlebar3(
    state: Pair<MyInfoState, String?>,
    mainCard: MyInfoCard?,
    fragment: MyInfoMainFragment,
): @Composable (PaddingValues) -> Unit =
    @Composable { paddingValues ->
        when (state.first) {
            // A null mainCard draws nothing here, even in a loaded state.
            MyInfoState.Loaded,
            MyInfoState.Refreshed,
            -> mainCard?.let { card ->
                fragment.MainCardScreen(mainCard = card, paddingValues = paddingValues)
            }
            // These three states share one info screen, keyed by the state itself.
            MyInfoState.Error,
            MyInfoState.NoNetwork,
            MyInfoState.Maintenance,
            -> MyInfoInfoScreen(type = state.first)
            // The call to action leads to the show/hide category screen; any other state draws
            // nothing.
            MyInfoState.EmptyCategories ->
                MyInfoEmptyCategoryScreen(
                    paddingValues = paddingValues,
                    debouncer = fragment.debouncer,
                    onCtaClick = MyInfoMainFragmentContentScreenWithTitlebar32(fragment = fragment),
                )
            else -> {}
        }
    }
