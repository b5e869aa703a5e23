/*
 * Carries the settings screen's single navigation argument, `fromTutorial`, to and from a Bundle
 * under that same key.
 */
package sg.zentanix.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SettingsFragmentArgs(
    val fromTutorial: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromTutorial", this.fromTutorial)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
            // A missing key yields true, matching the constructor default, so an empty Bundle
            // gives `SettingsFragmentArgs(fromTutorial = true)`.
            val fromTutorial =
                if (bundle.containsKey("fromTutorial")) {
                    bundle.getBoolean("fromTutorial")
                } else {
                    true
                }
            return SettingsFragmentArgs(fromTutorial)
        }
    }
}
