/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Bundle
import androidx.fragment.app.Fragment

class ComponentContainerCancel(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
