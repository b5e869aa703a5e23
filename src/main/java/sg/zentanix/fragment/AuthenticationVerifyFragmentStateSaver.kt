/*
 * Saves and restores the fragment's closeFragment value in a Bundle under the key "CloseFragment",
 * after the parent saver has handled its part. A pending close request therefore survives fragment
 * recreation.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `AuthenticationVerifyFragment$$StateSaver`<T : AuthenticationVerifyFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {
        /**
         * Stays empty because the only field here is an Int, which needs no custom Bundler.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER = InjectionHelper("sg.zentanix.fragment.AuthenticationVerifyFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putInt(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.closeFragment = HELPER.getInt(state, "CloseFragment")
    }
}
