/*
 * Saves and restores the fragment's closeFragment flag in the state Bundle under the key
 * CloseFragment, after the parent saver handles its own fields.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

class `CdiLinkFragment$$StateSaver`<T : CdiLinkFragment> :
    `BaseAuthenticatedFragment$$StateSaver`<T>() {
    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER =
            InjectionHelper(
                "sg.zentanix.fragment.CdiLinkFragment\$\$StateSaver",
                BUNDLERS,
            )
    }

    override fun save(
        target: T,
        state: Bundle,
    ) {
        super.save(target, state)
        // super runs first, so the parent's entries are written to the same Bundle.
        HELPER.putBoolean(state, "CloseFragment", target.closeFragment)
    }

    override fun restore(
        target: T,
        state: Bundle,
    ) {
        super.restore(target, state)
        // Reads the key written in save, so the two key strings must stay identical.
        target.closeFragment = HELPER.getBoolean(state, "CloseFragment")
    }
}
