/*
 * Saves and restores two HomeFragment booleans in a Bundle on top of the base fragment's state,
 * through a helper keyed by this saver's class name.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

class `HomeFragment$$StateSaver`<T : HomeFragment> : `BaseFragment$$StateSaver`<T>() {
    override fun save(target: T, state: Bundle) {
        // Base-class state goes first in both save and restore, so the two sequences mirror each
        // other.
        super.save(target, state)
        HELPER.putBoolean(state, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)
        HELPER.putBoolean(state, "HasMyInfo", target.hasMyInfo)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        // Keys here must match the ones written in save, or the field is read from a key that was
        // never stored.
        target.bioPrmptButtonPressed = HELPER.getBoolean(state, "BioPrmptButtonPressed")
        target.hasMyInfo = HELPER.getBoolean(state, "HasMyInfo")
    }

    companion object {
        /**
         * Left empty because both saved fields are plain booleans that need no custom bundler.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = hashMapOf()
        private val HELPER = InjectionHelper(
            "${HomeFragment::class.qualifiedName}\$\$StateSaver",
            BUNDLERS
        )
    }
}
