/*
 * Saves and restores the tutorial fragment's two dialog flags in a Bundle. It builds on the base
 * fragment's saver and writes through the state library's InjectionHelper.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

class `TutorialFragment$$StateSaver`<T : TutorialFragment> : `BaseFragment$$StateSaver`<T>() {

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * One helper is shared by every instance, and nothing here fills the map because only
         * booleans are stored.
         */
        private val HELPER = InjectionHelper(
            "sg.zentanix.fragment.TutorialFragment\$\$StateSaver",
            BUNDLERS
        )
    }

    override fun save(target: T, state: Bundle) {
        // Base fields are written first, and restore keeps the same order.
        super.save(target, state)
        with(HELPER) {
            // Each key here must match the one read in restore.
            putBoolean(
                state,
                "DialogBackPressDismiss",
                target.isDialogBackPressDismiss
            )
            putBoolean(state, "DialogHtml", target.isDialogHtml)
        }
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        with(HELPER) {
            target.isDialogBackPressDismiss = getBoolean(
                state,
                "DialogBackPressDismiss"
            )
            target.isDialogHtml = getBoolean(state, "DialogHtml")
        }
    }
}
