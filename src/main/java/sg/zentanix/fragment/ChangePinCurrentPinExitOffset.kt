/*
 * Negates the full width, so the current PIN view slides out to the left.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda

internal object ChangePinCurrentPinExitOffset : Lambda<Int>(1), Function1<Int, Int> {
    override fun invoke(it: Int): Int = -it
}
