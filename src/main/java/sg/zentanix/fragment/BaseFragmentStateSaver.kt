package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

/**
 * Abstraction class to auto wrap BaseFragment field into bundle for easy persistence.
 *
 * @param T fragment type which should be abstracted by BaseFragment.
 */
open class `BaseFragment$$StateSaver`<T : BaseFragment> : Injector.Object<T>() {
    override fun save(target: T, outState: Bundle) {
        // The key must match the one read in restore.
        HELPER.putStringArrayList(
            outState,
            "FragmentResultListeners",
            target.fragmentResultListeners
        )
    }

    override fun restore(target: T, savedInstanceState: Bundle) {
        // Overwrites the field even when the key is missing, leaving it null.
        target.fragmentResultListeners = HELPER.getStringArrayList(
            savedInstanceState,
            "FragmentResultListeners"
        )
    }

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        /**
         * The helper is keyed by this class's binary name, so the string must track any rename.
         */
        private val HELPER =
                InjectionHelper("sg.zentanix.fragment.BaseFragment\$\$StateSaver", BUNDLERS)
    }
}
