/*
 * Saves SgidResetFragment's closeFragment flag into a Bundle under the "CloseFragment" key and
 * restores it from that same key, through one shared InjectionHelper.
 */
package sg.zentanix.sgid.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `SgidResetFragment$$StateSaver`<T : SgidResetFragment> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(target: T, state: Bundle) {
        // The key must match the one used in save, or the flag will not come back.
        target.closeFragment = HELPER.getBoolean(state, "CloseFragment")
    }

    companion object {
        /**
         * Nothing is ever added to this map here.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER: InjectionHelper = InjectionHelper(
            "sg.zentanix.sgid.fragment.SgidResetFragment\$\$StateSaver",
            BUNDLERS
        )
    }
}
