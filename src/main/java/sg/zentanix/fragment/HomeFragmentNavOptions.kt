/*
 * Nav options builder that applies the home enter, exit and pop animation set.
 */
package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder


internal object HomeFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.anim(HomeFragmentAnimEnterExit)
    }
}
