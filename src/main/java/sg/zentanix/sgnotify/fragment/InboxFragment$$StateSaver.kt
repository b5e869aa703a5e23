/*
 * Copies three fields of an InboxFragment into a Bundle and reads them back, through the Evernote
 * state library's InjectionHelper; save and restore use the same string keys, so a key renamed in
 * only one method would stop that value from being restored.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `InboxFragment$$StateSaver`<T : InboxFragment> : Injector.Object<T>() {

    private companion object {
        /**
         * Nothing in this class adds an entry, so every field goes through the helper's built-in
         * put and get calls.
         */
        val BUNDLERS = HashMap<String, Bundler<*>>()
        val HELPER = InjectionHelper("sg.zentanix.sgnotify.fragment.InboxFragment\$\$StateSaver", BUNDLERS)
    }

    override fun save(inject: T, bundle: Bundle) {
        HELPER.putBoolean(bundle, "CallOnce", inject.callOnce)
        HELPER.putBoolean(bundle, "Expanded", inject.expanded)
        HELPER.putString(bundle, "MessageIdToDelete", inject.messageIdToDelete)
    }

    override fun restore(inject: T, bundle: Bundle) {
        inject.callOnce = HELPER.getBoolean(bundle, "CallOnce")
        inject.expanded = HELPER.getBoolean(bundle, "Expanded")
        inject.messageIdToDelete = HELPER.getString(bundle, "MessageIdToDelete")
    }
}
