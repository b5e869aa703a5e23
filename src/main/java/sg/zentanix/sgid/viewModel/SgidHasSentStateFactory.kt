/*
 * Supplies a new Boolean state flow that starts at false; each invoke builds a separate instance.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.flow.MutableStateFlow

internal object SgidHasSentStateFactory : () -> MutableStateFlow<Boolean> {
    fun createSgidHasSentState(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun invoke(): MutableStateFlow<Boolean> = createSgidHasSentState()
}
