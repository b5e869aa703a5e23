/*
 * Copies DashBoardActivity's bottomAppBarShown flag into a Bundle and back, after the base
 * activity's saver handles its own fields.
 */
package sg.zentanix.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

open class `DashBoardActivity$$StateSaver`<T : DashBoardActivity>
	(): `BaseActivity$$StateSaver`<T>() {

	companion object {
		private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap<String, Bundler<*>>()

		private var HELPER: InjectionHelper = InjectionHelper("sg.zentanix.activity.DashBoardActivity\$\$StateSaver", BUNDLERS)
	}

	override fun save(target: T?, state: Bundle?) {
		super.save(target, state)
		// This key must match the one read in restore, and a null target throws here.
		HELPER.putBoolean(state, "BottomAppBarShown", target!!.bottomAppBarShown)
	}

	override fun restore(target: T?, state: Bundle?) {
		super.restore(target, state)
		// A null target throws here too.
		target!!.bottomAppBarShown = HELPER.getBoolean(state, "BottomAppBarShown")
	}
}
