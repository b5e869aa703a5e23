/*
 * Writes four SignV2Fragment fields into a Bundle and reads them back through the Android-State
 * library, letting the BaseFragment saver handle inherited state first. save and restore must use
 * the same string keys, or restored fields fall back to the helper's defaults.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper

// StateSaver finds this class by the fragment's class name plus "$$StateSaver".
class `SignV2Fragment$$StateSaver`<T : SignV2Fragment> : `BaseFragment$$StateSaver`<T>() {
    companion object {
        private val HELPER: InjectionHelper
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        init {
            HELPER = InjectionHelper("sg.zentanix.fragment.SignV2Fragment\$\$StateSaver", BUNDLERS)
        }
    }

    /**
     * Calling super first puts base fragment state in the same Bundle before these keys are added.
     */
    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        HELPER.putBoolean(state, "BackPressState", target.backPressState)
        HELPER.putBoolean(state, "BioPromptButtonPressed", target.bioPromptButtonPressed)
        HELPER.putInt(state, "CloseFragment", target.closeFragment)
        // The boxed put and get are used for giveConsent, so a null value is kept rather than
        // forced to false.
        HELPER.putBoxedBoolean(state, "GiveConsent", target.giveConsent)
    }

    override fun restore(target: T, state: Bundle) {
        super.restore(target, state)
        target.backPressState = HELPER.getBoolean(state, "BackPressState")
        target.bioPromptButtonPressed = HELPER.getBoolean(state, "BioPromptButtonPressed")
        target.closeFragment = HELPER.getInt(state, "CloseFragment")
        target.giveConsent = HELPER.getBoxedBoolean(state, "GiveConsent")
    }
}
