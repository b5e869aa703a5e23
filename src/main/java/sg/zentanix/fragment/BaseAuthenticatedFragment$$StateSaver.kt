/*
 * Saves the fragment's authentication state and biometric-prompt flag into a Bundle, and restores
 * them, after the parent saver has handled its own fields. Restore reads the same two keys that
 * save writes.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import o.LocalAuthManager.AuthDetail

open class `BaseAuthenticatedFragment$$StateSaver`<T : BaseAuthenticatedFragment> : `BaseFragment$$StateSaver`<T>() {
	companion object {
		private val BUNDLERS = HashMap<String, Bundler<*>>()
		private val HELPER = InjectionHelper("sg.zentanix.fragment.BaseAuthenticatedFragment\$\$StateSaver", BUNDLERS)
	}

	override fun save(target: T, state: Bundle) {
		super.save(target, state)
		HELPER.putSerializable(state, "AuthenticationState", target.authenticationState)
		HELPER.putBoolean(state, "BioPrmptButtonPressed", target.bioPrmptButtonPressed)
	}

	override fun restore(target: T, state: Bundle) {
		super.restore(target, state)
		// A missing key gives null here, and checkTriggerAuth then falls into its empty else
		// branch.
		target.authenticationState = HELPER.getSerializable(state, "AuthenticationState") as AuthDetail?
		target.bioPrmptButtonPressed = HELPER.getBoolean(state, "BioPrmptButtonPressed")
	}
}
