/*
 * Both comparisons cast their inputs to ThreatAppObject and advance two companion values, state
 * and counter, reduced modulo 128. Each call reads what the previous call left, so the outcome
 * depends on call order as well as the arguments. A parity test in each method either returns the
 * result or throws. Starting from state 0 and counter 1, a check on two named items followed by a
 * content check on non-null objects both return normally.
 */
package o

import sg.zentanix.model.ThreatAppObject

// Compares threat app entries: items match by package name, contents match by equals().
class ThreatAppComparison : ItemDiff.Callback() {

    /**
     * Both arguments are force-unwrapped, so a null item throws before any name is compared. Two
     * null package names count as the same item; one null and one non-null do not.
     */
    override fun areItemsSame(o1: Any?, o2: Any?): Boolean {
        val i = state
        val i1 = (i and 0x25.inv()) or (i.inv() and 0x25)
        val i2 = (i and 0x25) shl 1
        // The xor-plus-carry sum makes counter equal to state plus 0x25, so a state of 0 becomes
        // 37.
        val i3 = (i1 xor i2) + ((i2 and i1) shl 1)
        counter = i3 % 128
        val `object`: ThreatAppObject? = o1 as ThreatAppObject?
        val object1: ThreatAppObject? = o2 as ThreatAppObject?
        val packageName: String? = `object`!!.packageName
        val packageName1: String? = object1!!.packageName
        val i4 = counter + 41
        state = i4 % 128
        val z: Boolean
        if (packageName != null) {
            z = packageName == packageName1
            val i5 = state + 11 - 1
            val i6 = i5.inv() + (i5 shl 1)
            counter = i6 % 128
        } else {
            val i5 = state
            val i6 = (((i5 xor 0x2f) or (i5 and 0x2f)) shl 1) - ((i5.inv() and 0x2f) or (i5 and 0x2f.inv()))
            counter = i6 % 128
            if (packageName1 == null) {
                val i7 = counter
                val i8 = (i7 and 0x35) + (i7 or 0x35)
                state = i8 % 128
                z = true
            } else {
                val i7 = state
                val i8 = i7 xor 0x69
                val i9 = (((i7 and 0x69) or i8) shl 1) - i8
                counter = i9 % 128
                z = false
            }
        }
        val i10 = counter and 0xb
        // This is counter plus 0xb, so the throw below happens exactly when counter is even.
        val i11 = i10 + ((counter xor 0xb) or i10)
        state = i11 % 128
        // An odd control value fails the comparison
        if (i11 % 2 != 0) {
            throw NullPointerException()
        }
        return z
    }

    /**
     * Unlike areItemsSame, null arguments are allowed here. Two nulls match, and a null first
     * argument against a non-null second does not.
     */
    override fun areContentsSame(o1: Any?, o2: Any?): Boolean {
        val i = counter
        val i1 = i and 7
        val i2 = (i or 7) and i1.inv()
        val i3 = i1 shl 1
        // i4 equals counter plus 7, so the check below throws whenever counter is even.
        val i4 = ((i2 or i3) shl 1) - (i2 xor i3)
        state = i4 % 128
        val `object`: ThreatAppObject? = o1 as ThreatAppObject?
        val object1: ThreatAppObject? = o2 as ThreatAppObject?
        // An odd control value fails the comparison
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        val z: Boolean
        if (`object` == null) {
            val i5 = state
            val i6 = i5 and 0x4b
            val i7 = i6 + ((i5 xor 0x4b) or i6)
            counter = i7 % 128
            if (object1 == null) {
                val i8 = counter
                val i9 = (i8 and 0x43) + (i8 or 0x43)
                state = i9 % 128
                z = true
            } else {
                val i8 = state
                val i9 = i8 and 0x4b
                val i10 = (((i8 xor 0x4b) or i9) shl 1) - ((i8 or 0x4b) and i9.inv())
                counter = i10 % 128
                z = false
            }
        } else {
            // A non-null first object decides through its own equals, which may receive a null
            // second object.
            z = `object` == object1
            val i5 = counter
            val i6 = i5 and 0x2f
            val i7 = i6 + ((i5 xor 0x2f) or i6)
            state = i7 % 128
        }
        val i8 = state
        val i9 = (i8 and 0x7b.inv()) or (i8.inv() and 0x7b)
        val i10 = (i8 and 0x7b) shl 1
        // i11 equals state plus 0x7b, so the check passes only for an even state. For example, a
        // state of 6 gives 129, and counter returns to 1.
        val i11 = ((i9 or i10) shl 1) - (i10 xor i9)
        counter = i11 % 128
        // An even control value fails the comparison
        if (i11 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return z
    }

    /**
     * Because these values live in the companion, every instance shares them rather than each
     * comparison object keeping its own.
     */
    companion object {
        // Control values shared by both comparisons
        private var state = 0
        private var counter = 1
    }
}
