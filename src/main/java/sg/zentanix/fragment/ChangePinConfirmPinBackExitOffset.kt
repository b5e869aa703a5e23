/*
 * Returns the full width unchanged, so the confirm PIN view slides out to the right when going
 * back.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda

internal object ChangePinConfirmPinBackExitOffset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
