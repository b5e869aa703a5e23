/*
 * Saves and restores this fragment's closeFragment flag in a Bundle on top of the base fragment's
 * state, so a close that is pending when state is saved is still pending after restore.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

open class `ObActivationSuccessFragment$$StateSaver`<T:ObActivationSuccessFragment> : `BaseFragment$$StateSaver`<T>() {
    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        // This key must match the one read in restore.
        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.closeFragment = HELPER.getBoolean(state, "CloseFragment")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("sg.zentanix.fragment.ObActivationSuccessFragment\$\$StateSaver", BUNDLERS)
    }
}
