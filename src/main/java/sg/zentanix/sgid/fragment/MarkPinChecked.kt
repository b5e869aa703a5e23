/*
 * Callback that sets the view model's PIN-checked state to true when invoked, then returns Unit.
 */
package sg.zentanix.sgid.fragment

import kotlin.jvm.internal.Lambda

internal class MarkPinChecked(private val fragment: SgidRequestAuthorisationFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        SgidRequestAuthorisationFragment.viewModelOf(fragment).run {
            _sgidPinCheckedState.value = true
        }
        return Unit
    }
}
