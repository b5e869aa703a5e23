/*
 * Copies the fragment's messageIdToDelete into a Bundle on save and back onto the fragment on
 * restore, using the Android-State Injector contract.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `InboxSpecialMessagesFragment$$StateSaver`<T : InboxSpecialMessagesFragment> : Injector.Object<T>() {
    override fun save(fragment: T, bundle: Bundle) {
        HELPER.putString(bundle, "MessageIdToDelete", fragment.messageIdToDelete)
    }

    override fun restore(fragment: T, bundle: Bundle) {
        // The key must match the one written in save, or restore will not find the saved id.
        fragment.messageIdToDelete = HELPER.getString(bundle, "MessageIdToDelete")
    }

    companion object {

        /**
         * No custom bundlers are registered, because the only saved field is a plain String.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("sg.zentanix.sgnotify.fragment.InboxSpecialMessagesFragment\$\$StateSaver", BUNDLERS)
    }
}
