/*
 * Returns the back-stack entry for one fixed destination id from the fragment's NavController, and
 * throws if that destination is not on the stack.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class InterfaceDescriptorBlock(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
    private var backStackEntryId = 2131362342

    override fun invoke(): Any? {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(backStackEntryId);
    }
}
