/*
 * Lets a click through only after a text callback has armed the view. ArmListener.onText calls
 * updateClickArmed, which sets isClickArmed from the parity of counters held in the companion
 * object and shared by every CheckableView. performClick hands the click to the superclass only
 * while the flag is set, then clears it, so each arming passes one click.
 */
package widget

import android.content.Context
import android.util.AttributeSet

class CheckableView : BaseView {

    companion object {
        private var primaryCounter = 1
        private var secondaryCounter = 0

        // The parity of the mixed counter decides whether the next click is passed on.
        @JvmStatic
        fun updateClickArmed(checkableView: CheckableView) {
            // (counter xor 0x45) plus twice (counter and 0x45) equals counter + 0x45, so the
            // starting counter of 1 gives sum 70, which is even and arms the view.
            val counter = primaryCounter
            val mixed = counter xor 0x45
            val carry = -(-((counter and 0x45) shl 1))
            val sum = (mixed and carry) + (carry or mixed)
            secondaryCounter = sum % 128
            if (sum % 2 == 0) {
                checkableView.isClickArmed = true
            } else {
                checkableView.isClickArmed = false
            }
        }
    }

    private var isClickArmed: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i)

    override fun performClick(): Boolean {
        val counter = primaryCounter
        // (a and b) + (a or b) equals a + b: counter 1 gives sum 78, and an unarmed click then
        // returns false.
        val sum = (counter and 0x4d) + (counter or 0x4d)
        secondaryCounter = sum % 128
        val result: Boolean
        if (!isClickArmed) {
            // Not armed: the click is swallowed and the result follows the counter parity.
            result = sum % 2 != 0
        } else {
            val current = secondaryCounter
            val common = current and 0x3d
            val mixed = (current xor 0x3d) or common
            val next = (common and mixed) + (mixed or common)
            primaryCounter = next % 128
            // Cleared before delegating, so a further click needs another updateClickArmed call.
            isClickArmed = false
            result = super.performClick()
        }
        // From secondaryCounter 78 this gives step 163 and primaryCounter 35.
        val step = secondaryCounter + 86 - 1
        primaryCounter = step % 128
        if (step % 2 == 0) {
            // Deliberately fails on an even counter value.
            (null as CheckableView?)!!.hashCode()
            return result
        }
        return result
    }

    class ArmListener(private val view: CheckableView) : SearchDialog.SearchDialogWrapper {

        companion object {
            private var primaryCounter = 1
            private var secondaryCounter = 0
        }

        override fun onText(text: String?) {
            val counter = primaryCounter
            val mixed = counter xor 0x27
            // (-mixed).inv() equals mixed - 1, so sum reduces to counter + 0x27: this listener's
            // counter of 1 gives 40.
            val sum = (((counter and 0x27) or mixed) shl 1) - (-mixed).inv() - 1
            secondaryCounter = sum % 128
            if (sum % 2 == 0) {
                CheckableView.updateClickArmed(view)
            } else {
                CheckableView.updateClickArmed(view)
                // Deliberately fails on an odd counter value.
                67 / 0
            }
            val shifted = primaryCounter + 112
            // (shifted and -1) + (shifted or -1) is shifted - 1, so counter 1 gives 112, which is
            // even.
            val next = (shifted and 0.inv()) + (shifted or -1)
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                return
            }
            // Deliberately fails on an odd counter value.
            (null as Array<Any>?)!!.size
        }
    }
}
