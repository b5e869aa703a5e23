/*
 * Saves and restores the fragment's closeFragment flag in a Bundle under the key "CloseFragment",
 * after the base class has handled its own state, through an InjectionHelper with an empty bundler
 * map.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `DSOnboardingConfirmedFragment$$StateSaver`<T : DSOnboardingConfirmedFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("sg.zentanix.fragment.DSOnboardingConfirmedFragment\$\$StateSaver", BUNDLERS)
    }


    override fun save(
        target: T,
        state: Bundle
    ) {
        super.save(target, state)
        // restore reads this same key, so the two strings must stay identical.
        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(
        target: T,
        state: Bundle
    ) {
        super.restore(target, state)
        target.closeFragment = HELPER.getBoolean(state, "CloseFragment")
    }
}
