package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector that stores each emitted visibility value of the top bar.
 *
 * @param topBarVisibility The mutable state holding the visibility status of the top bar.
 */
private class TopBarVisibilityCollector<T>(
    private val topBarVisibility: MutableState<Boolean>
) : FlowCollector<Boolean> {
    /**
     * Stores every emitted value, so the last one wins. Writing an equal value to mutableStateOf
     * leaves readers unnotified.
     */
    override suspend fun emit(value: Boolean) {
        topBarVisibility.value = value
    }
}
