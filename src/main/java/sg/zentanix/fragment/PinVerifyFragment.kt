package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.extraColors

@Composable
internal fun PinVerifyingEndStateScreen(
    headerText: String,
    buttonText: String,
    descText: String? = null,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit
) {
    // Keyed on Unit, so this runs only once when the screen enters composition, not on
    // recomposition; setting the target to true starts the drawer's enter transition.
    DisposableEffect(Unit) {
        showAnimation.targetState = true
        // Leaving composition does not reset the target state.
        onDispose {}
    }
    // A null description becomes an empty body.
    NotificationDrawerScreen(
        headerText = headerText,
        descText = descText ?: "",
        buttonText = buttonText,
        mutableTransitionState = showAnimation,
        backgroundColor = MaterialTheme.extraColors.successBackground,
        debouncer = debouncer,
        // The drawer reports a Boolean on click, which is not needed here
        buttonOnClick = remember(buttonClick) { { _: Boolean -> buttonClick() } })
}
