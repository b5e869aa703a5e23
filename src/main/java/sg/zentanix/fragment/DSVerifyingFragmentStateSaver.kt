/*
 * Persists closeFragment in the Bundle under "CloseFragment" after the base saver's own state, and
 * reads it back after the base restore. A pending exit action therefore survives recreation.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `DSVerifyingFragment$$StateSaver`<T : DSVerifyingFragment> : `BaseFragment$$StateSaver`<T>() {
    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putInt(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.closeFragment = HELPER.getInt(state, "CloseFragment")
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        /**
         * The helper is named after this saver class and gets an empty bundler map.
         */
        private val HELPER: InjectionHelper = InjectionHelper("sg.zentanix.fragment.DSVerifyingFragment\$\$StateSaver", BUNDLERS)
    }
}
