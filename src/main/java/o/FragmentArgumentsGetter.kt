/*
 * Returns the fragment's arguments Bundle each time it is invoked, and throws
 * IllegalStateException naming the fragment when the fragment has no arguments.
 */
package o

import kotlin.jvm.internal.Lambda

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsGetter(fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    private val `$this_safeArguments`: Fragment = fragment

    override fun invoke(): Bundle {
        // Read on every call, so arguments attached after construction are still seen.
        val arguments = this.`$this_safeArguments`.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment " + this.`$this_safeArguments` + " has null arguments")
    }
}
