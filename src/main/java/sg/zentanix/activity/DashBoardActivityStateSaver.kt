/*
 * Saves DashBoardActivity.showBottomNavigation into the state Bundle and reads it back through an
 * InjectionHelper that has no custom bundlers, so the bar's wanted visibility survives activity
 * recreation.
 */
package sg.zentanix.activity

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `DashBoardActivity$$StateSaver`<T : DashBoardActivity> :
    Injector.Object<T>() {
        override fun save(
            target: T,
            state: Bundle,
        ) {
            // save and restore must use the same key string, or the flag is lost after recreation.
            HELPER.putBoolean(state, "ShowBottomNavigation", target.showBottomNavigation)
        }

        override fun restore(
            target: T,
            state: Bundle,
        ) {
            target.showBottomNavigation = HELPER.getBoolean(state, "ShowBottomNavigation")
        }

        private companion object {
            private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
            private val HELPER: InjectionHelper =
                InjectionHelper("sg.zentanix.activity.DashBoardActivity\$\$StateSaver", BUNDLERS)
        }
    }
