/*
 * Creates a new Boolean LiveData holder starting at false; each call returns a separate instance.
 */
package sg.zentanix.sgid.viewModel

import androidx.lifecycle.MutableLiveData as StateHolder

internal object SgidDataReadyStateProvider : Function0<StateHolder<Boolean>> {
    override fun invoke(): StateHolder<Boolean> {
        return StateHolder(false)
    }
}
