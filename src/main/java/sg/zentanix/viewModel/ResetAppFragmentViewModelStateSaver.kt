/*
 * Saves and restores the view model's resetRetries count in a Bundle through android-state's
 * InjectionHelper. save writes the value and restore reads it back into the target, both under the
 * same key.
 */
package sg.zentanix.viewModel

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// Looked up by android-state through its class name, so the generated name stays.
class `ResetAppFragmentViewModel$$StateSaver`<T : ResetAppFragmentViewModel> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        // The "ResetRetries" key must match the one read in restore.
        HELPER.putInt(state, "ResetRetries", target.resetRetries)
    }

    override fun restore(target: T, state: Bundle) {
        target.resetRetries = HELPER.getInt(state, "ResetRetries")
    }

    companion object {
        /**
         * No custom bundlers are registered, because only a primitive int is stored.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()
        /**
         * The name given to the helper spells out this class's own name.
         */
        private val HELPER: InjectionHelper = InjectionHelper("sg.zentanix.viewModel.ResetAppFragmentViewModel\$\$StateSaver", BUNDLERS)
    }
}
