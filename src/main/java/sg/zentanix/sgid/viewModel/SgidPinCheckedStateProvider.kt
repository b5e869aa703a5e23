/*
 * Creates a new Boolean LiveData holder with no initial value, so reads return null until a value
 * is set.
 */
package sg.zentanix.sgid.viewModel

import androidx.lifecycle.MutableLiveData as StateHolder

internal object SgidPinCheckedStateProvider : Function0<StateHolder<Boolean>> {
    override fun invoke(): StateHolder<Boolean> {
        return StateHolder()
    }
}
