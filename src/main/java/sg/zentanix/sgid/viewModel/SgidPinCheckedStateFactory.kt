/*
 * Supplies a new nullable Boolean state flow that starts at null, so "unset" differs from false.
 */
package sg.zentanix.sgid.viewModel

import kotlinx.coroutines.flow.MutableStateFlow

internal object SgidPinCheckedStateFactory : () -> MutableStateFlow<Boolean?> {
    fun createSgidPinCheckedState(): MutableStateFlow<Boolean?> = MutableStateFlow(null)

    override fun invoke(): MutableStateFlow<Boolean?> = createSgidPinCheckedState()
}
