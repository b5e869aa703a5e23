/*
 * Copies six fields of an InboxCtaActionsDialogFragment into a Bundle and back, each under a fixed
 * string key. restore reads each value by the same key that save wrote, so both methods must
 * change together. All reads and writes go through one InjectionHelper built once in the companion
 * object.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

/**
 * Writes the fragment's saved fields to a Bundle and reads them back.
 * The class name is looked up at runtime, so it has to stay as it is.
 */
class `InboxCtaActionsDialogFragment$$StateSaver`<T : InboxCtaActionsDialogFragment> : Injector.Object<T>() {

    /**
     * Each field has its own key, so the write order does not matter.
     */
    override fun save(fragment: T, outState: Bundle) {
        val stateSaverHelper = HELPER
        stateSaverHelper.putBoolean(outState, "DismissOnResume", fragment.dismissOnResume)
        stateSaverHelper.putBoxedInt(outState, "Index", fragment.index)
        stateSaverHelper.putString(outState, "Name", fragment.name)
        stateSaverHelper.putString(outState, "Sender", fragment.sender)
        stateSaverHelper.putString(outState, "Type", fragment.type)
        stateSaverHelper.putString(outState, "Url", fragment.url)
    }

    override fun restore(fragment: T, savedInstanceState: Bundle?) {
        val stateSaverHelper = HELPER
        fragment.dismissOnResume = stateSaverHelper.getBoolean(savedInstanceState, "DismissOnResume")
        // Index goes through the boxed-int calls while the other fields use boolean or string
        // calls.
        fragment.index = stateSaverHelper.getBoxedInt(savedInstanceState, "Index")
        fragment.name = stateSaverHelper.getString(savedInstanceState, "Name")
        fragment.sender = stateSaverHelper.getString(savedInstanceState, "Sender")
        fragment.type = stateSaverHelper.getString(savedInstanceState, "Type")
        fragment.url = stateSaverHelper.getString(savedInstanceState, "Url")
    }

    companion object {
        private val BUNDLERS: HashMap<String, Bundler<*>>
        private val HELPER: InjectionHelper

        init {
            BUNDLERS = HashMap()
            // The name string is this class's name with the dollar signs escaped. The bundler map
            // stays empty, so no custom bundlers are registered.
            HELPER = InjectionHelper("sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragment\$\$StateSaver", BUNDLERS)
        }
    }
}
