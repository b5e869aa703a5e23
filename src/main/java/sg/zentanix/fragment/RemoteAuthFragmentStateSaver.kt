/*
 * Saves RemoteAuthFragment's UI flags, close code, consent choice and notes URL into a Bundle and
 * reads them back, so they survive the fragment being recreated. save and restore use the same
 * seven keys. Each method calls the BaseFragment saver first, so inherited state is handled before
 * these fields.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `RemoteAuthFragment$$StateSaver`<T : RemoteAuthFragment> : `BaseFragment$$StateSaver`<T>() {

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putBoolean(state, "BackPressState", target.backPressState)
        HELPER.putBoolean(state, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)
        HELPER.putInt(state, "CloseFragment", target.closeFragment)
        HELPER.putBoolean(state, "ConfigChanged", target.configChanged)
        HELPER.putBoolean(state, "FirstTry", target.firstTry)
        // GiveConsent alone uses the boxed variant, so a null value is stored and restored as null
        // rather than as false.
        HELPER.putBoxedBoolean(state, "GiveConsent", target.giveConsent)
        HELPER.putString(state, "NotesUrl", target.notesUrl)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.backPressState = HELPER.getBoolean(state, "BackPressState")
        target.bioPrmptButtonPressed = HELPER.getBoolean(state, "BioPrmptButtonPressed")
        target.closeFragment = HELPER.getInt(state, "CloseFragment")
        target.configChanged = HELPER.getBoolean(state, "ConfigChanged")
        target.firstTry = HELPER.getBoolean(state, "FirstTry")
        target.giveConsent = HELPER.getBoxedBoolean(state, "GiveConsent")
        target.notesUrl = HELPER.getString(state, "NotesUrl")
    }

    companion object {
        /**
         * Empty map: none of these fields is registered with a custom Bundler.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

        private val HELPER = InjectionHelper("sg.zentanix.fragment.RemoteAuthFragment\$\$StateSaver", BUNDLERS)
    }
}
