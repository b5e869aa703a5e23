package o

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of [fragment]'s host, or null when the fragment is not in a navigation host. */
fun navControllerOrNull(fragment: Fragment): NavController? =
    try {
        NavHostFragment.findNavController(fragment)
    } catch (e: IllegalStateException) {
        null
    }
