/*
 * An ActionMode.Callback whose callbacks leave the mode and menu untouched and only advance two
 * counters kept in the companion, so every instance shares them. Each step adds a constant and
 * reduces the result modulo 128. onCreateActionMode and onPrepareActionMode return true only when
 * an intermediate sum is even. onActionItemClicked always returns false.
 */
package o

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallback internal constructor() : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val first = counter + 35
        lastIndex = first % 128
        val firstParity = first % 2
        val current = lastIndex
        val common = current and 0x73
        val union = -(-(current xor 0x73 or common))
        // 2*(a|b) - (a^b) equals a+b, so sum is lastIndex + 115; starting from counter 1,
        // lastIndex becomes 36 and counter becomes 151 % 128 = 23.
        val sum = ((common or union) shl 1) - (union xor common)
        counter = sum % 128
        val parity = sum % 2
        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        val current = lastIndex
        val common = current and 0x59
        // This reduces to lastIndex + 89; from lastIndex 0 the sum is 89, which is odd, so result
        // is false.
        val sum = ((current xor 0x59 or common) shl 1) - ((current or 0x59) and common.inv())
        counter = sum % 128
        val result = (if (sum % 2 == 0) 1 else 0) == 1
        val next = lastIndex
        // This equals next + 117; from 0 it is 117, which is odd, so the method returns before the
        // null dereference.
        val second = (next and 0x76) + (next or 0x76) - 0 - 1
        counter = second % 128
        if ((if (second % 2 != 0) 1 else 0) == 1) {
            return result
        }
        // Opaque predicate: dereferences a null array when the value is even
        val length = (null as Array<Any>?)!!.size
        return result
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        val current = lastIndex
        // This equals lastIndex + 5; lastIndex 0 gives 5, which is odd, so nothing is thrown.
        val sum = (current and 6) + (current or 6) - 1
        counter = sum % 128
        if ((if (sum % 2 == 0) 88 else 53) != 53) {
            // Opaque predicate: dereferences a null array when the sum is even
            (null as Array<Any>?)!!.size
        }
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        val current = lastIndex
        val common = current and 0x55
        val union = -(-(current or 0x55))
        val sum = (common and union) + (union or common)
        counter = sum % 128
        val result = (if (sum % 2 == 0) 1 else 0) == 1
        val updated = counter
        val diff = updated and 0x19.inv() or (updated.inv() and 0x19)
        val carry = -(-((updated and 0x19) shl 1))
        // diff + carry equals updated + 25, so this callback also moves lastIndex: from lastIndex
        // 0, counter becomes 85 and lastIndex becomes 110.
        val next = ((diff or carry) shl 1) - (carry xor diff)
        lastIndex = next % 128
        val parity = next % 2
        return result
    }

    companion object {
        /**
         * These start at 0 and 1 and keep their values across callbacks and instances.
         */
        private var lastIndex = 0
        private var counter = 1
    }
}
