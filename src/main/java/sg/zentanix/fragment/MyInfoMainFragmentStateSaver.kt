/*
 * Saves and restores two boolean flags of MyInfoMainFragment through a Bundle, after the base
 * fragment's saver has handled its own fields. Save and restore use the same string keys, so
 * renaming a key in one method requires renaming it in the other.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

// The state library finds this class by its name, so the name must stay as it is.
open class `MyInfoMainFragment$$StateSaver`<T : MyInfoMainFragment> : `BaseFragment$$StateSaver`<T>() {
    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.myInfoVisitedEventFired = HELPER.getBoolean(state, "MyInfoVisitedEventFired")
        target.refreshingMyinfo = HELPER.getBoolean(state, "RefreshingMyinfo")
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putBoolean(state, "MyInfoVisitedEventFired", target.myInfoVisitedEventFired)
        HELPER.putBoolean(state, "RefreshingMyinfo", target.refreshingMyinfo)
    }

    private companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        
        /**
         * The helper is created with this class's full name and an empty bundler map. Both fields
         * go through its boolean methods, so no bundler is registered.
         */
        private val HELPER = InjectionHelper(
            "sg.zentanix.fragment.MyInfoMainFragment\$\$StateSaver",
            BUNDLERS,
        )
    }
}
