/*
 * Saves and restores the wait fragment's close flag with the evernote state library, after the
 * base fragment saver has handled its own fields. The flag is stored under the key
 * "CloseFragment".
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

internal open class `ObPinMailerWaitFragment$$StateSaver`<T: ObPinMailerWaitFragment> : `BaseFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER = InjectionHelper(
            "sg.zentanix.fragment.ObPinMailerWaitFragment\$\$StateSaver", BUNDLERS)
    }
    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // Restoring before composition means a close that was still pending is finished by the
        // state callback.
        target.closeFragment = HELPER.getBoolean(state, "CloseFragment")
    }
}
