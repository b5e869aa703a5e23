/*
 * Saves two Boolean flags of the fragment into a Bundle under fixed keys and reads them back on
 * restore, after the parent saver has handled its own fields.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

open class `MyInfoCategoryFragment$$StateSaver`<T : MyInfoCategoryFragment> : `BaseAuthenticatedFragment$$StateSaver`<T>() {
    override fun save(target: T, state: Bundle) {
        // The parent runs first, so its fields are written before this class's and read back in
        // the same order.
        super.save(target, state)
        // These keys must match the ones read in restore exactly, or the saved values are not
        // found.
        HELPER.putBoolean(state, "MyinfoShowHideCategoryChanged", target.myinfoShowHideCategoryChanged)
        HELPER.putBoolean(state, "ShowingMasked", target.showingMasked)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.myinfoShowHideCategoryChanged = HELPER.getBoolean(state, "MyinfoShowHideCategoryChanged")
        target.showingMasked = HELPER.getBoolean(state, "ShowingMasked")
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        /**
         * The bundler map stays empty because both fields are plain Booleans written through the
         * helper.
         */
        private val HELPER = InjectionHelper("sg.zentanix.fragment.MyInfoCategoryFragment\$\$StateSaver", BUNDLERS)
    }
}
