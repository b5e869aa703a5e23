package sg.zentanix.sgnotify.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsLookup(private val navArgsFragment: Fragment) : Function0<Bundle> {

    /**
     * Returns the arguments of the [Fragment], throwing if it has none.
     */
    override operator fun invoke(): Bundle {
        // A fragment without arguments fails here rather than yielding an empty Bundle.
        return navArgsFragment.arguments ?: throw IllegalStateException(
            "Fragment $navArgsFragment has null arguments")
    }
}
