/*
 * Negates the full width, so the new PIN view comes back in from the left.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda

internal object ChangePinNewPinBackEnterOffset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = -it
}
