/*
 * Shows a success-styled notification drawer screen with the caller's header and button text, plus
 * a success background and icon. The caller owns the transition state and the click handler.
 */
package sg.zentanix.fragment

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import resources.ResourceIds
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.screens.NotificationDrawerScreen
import sg.zentanix.core.ui.theme.extraColors

@Composable
internal fun ChangePinEndStateScreen(
    headerText: String,
    buttonText: String,
    debouncer: DebouncedClickCallback,
    showAnimation: MutableTransitionState<Boolean>,
    buttonClick: () -> Unit,
) {
    // Keyed on Unit, so it runs once when the screen enters composition. Setting targetState to
    // true starts the entry animation, and nothing resets it on dispose.
    DisposableEffect(Unit) {
        showAnimation.targetState = true

        onDispose { }
    }

    // The description is left empty, so only the header and the button carry text.
    NotificationDrawerScreen(
        headerText = headerText,
        descText = "",
        buttonText = buttonText,
        mutableTransitionState = showAnimation,
        backgroundColor = MaterialTheme.extraColors.successBackground,
        animatedVectorDrawable = ResourceIds.drawable.successIcon,
        debouncer = debouncer,
        // The flag passed to the action is ignored
        buttonOnClick = { buttonClick() },
    )
}
