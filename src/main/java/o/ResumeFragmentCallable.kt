/*
 * Looks up the back-stack entry for the destination R.id.monsoon_button in the navigation
 * controller that owns the given fragment.
 */
package o



import kotlin.jvm.internal.Lambda
import sg.zentanix.sp.R
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class ResumeFragmentCallable(private val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    private val position = R.id.monsoon_button

    companion object {
        // Counters carried over between calls
        private var counter = 1
        private var savedPosition = 0
    }

    override fun invoke(): Any {
        val i2 = counter + 13
        savedPosition = i2 % 128
        val controller = NavHostFragment.findNavController(fragment)
        if (i2 % 2 != 0) {
            val i3 = 40 / 0
        }
        // getBackStackEntry throws IllegalArgumentException when no entry for this destination id
        // is on the back stack, so the destination must already have been navigated to.
        val entry = controller.getBackStackEntry(position)
        val i4 = savedPosition + 107
        counter = i4 % 128
        return entry
    }
}
