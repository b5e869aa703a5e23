/*
 * Supplies a new nullable Boolean state flow that starts at null, separate from both true and
 * false.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.flow.MutableStateFlow

internal object SgidDataReadyStateFactory : () -> MutableStateFlow<Boolean?> {
    fun createSgidDataReadyState(): MutableStateFlow<Boolean?> = MutableStateFlow(null)

    override fun invoke(): MutableStateFlow<Boolean?> = createSgidDataReadyState()
}
