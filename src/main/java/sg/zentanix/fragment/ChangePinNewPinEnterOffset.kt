/*
 * Returns the full width unchanged, so the new PIN view enters from the right.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda

internal object ChangePinNewPinEnterOffset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
