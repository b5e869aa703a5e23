package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Invoke-operator object that creates a fresh [DialogState], used as the initializer
 * in `rememberDialogState`.
 */
internal object DialogStateInitializer : () -> MutableState<DialogState> {
    /** Returns a new [DialogState] wrapped in a fresh [MutableState]. */
    override fun invoke(): MutableState<DialogState> = mutableStateOf(DialogState())
}
