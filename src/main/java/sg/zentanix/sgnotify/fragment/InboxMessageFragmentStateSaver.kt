/*
 * Saves the fragment's eight state fields into a Bundle under fixed string keys and restores them
 * from it, going through one shared InjectionHelper. save writes each field and restore reads the
 * same keys back, so the two key lists must match exactly.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// The state library finds this class by its name, so the name must stay as it is.
class `InboxMessageFragment$$StateSaver`<T : InboxMessageFragment> : Injector.Object<T>() {
  private companion object {
    val BUNDLERS = HashMap<String, Bundler<*>>()
    /**
     * The helper is given this class's own name and the bundler map, which nothing here fills.
     */
    val HELPER = InjectionHelper("sg.zentanix.sgnotify.fragment.InboxMessageFragment\$\$StateSaver", BUNDLERS)
  }

  override fun save(target: T, state: Bundle) {
    HELPER.putBoolean(state, "BottomSheetMode", target.bottomSheetMode)
    // Index goes through the boxed-int calls, so save and restore must both use them.
    HELPER.putBoxedInt(state, "Index", target.index)
    HELPER.putString(state, "MessageId", target.messageId)
    HELPER.putString(state, "Name", target.name)
    HELPER.putString(state, "Sender", target.sender)
    HELPER.putString(state, "Trigger", target.trigger)
    HELPER.putString(state, "Type", target.type)
    HELPER.putString(state, "Url", target.url)
  }

  override fun restore(target: T, state: Bundle?) {
    target.bottomSheetMode = HELPER.getBoolean(state, "BottomSheetMode")
    target.index = HELPER.getBoxedInt(state, "Index")
    target.messageId = HELPER.getString(state, "MessageId")
    target.name = HELPER.getString(state, "Name")
    target.sender = HELPER.getString(state, "Sender")
    target.trigger = HELPER.getString(state, "Trigger")
    target.type = HELPER.getString(state, "Type")
    target.url = HELPER.getString(state, "Url")
  }
}
