/*
 * Carries a banner's display values (dark and light colour pairs, call-to-action text, action,
 * text colours and alphas, message, title, subtext, a background storage reference and a uuid) and
 * exposes them through positional componentN accessors, a copy method and the Parcelable
 * describeContents. Each of these methods also advances two shared companion counters, adding a
 * fixed constant and reducing modulo 128 at each step, so the counter values depend on the whole
 * sequence of calls made on any instance. Several methods test the parity of a fresh sum and throw
 * for one parity instead of returning. Whether a call returns therefore depends on the order of
 * earlier calls across all instances.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to generate a JSON adapter for this class at compile time instead of relying on
 * reflection.
 */
@JsonClass(generateAdapter = true)
class BannerObject(
    private val bgColorDk: String,
    private val bgColorLt: String,
    private val ctaButtonAction: String,
    private val ctaButtonText: String,
    private val ctaColorDk: String,
    private val ctaColorLt: String,
    private val ctaButtonTextColorDk: String,
    private val ctaButtonTextColorLt: String,
    private val ctaButtonAlphaDk: Float,
    private val ctaButtonAlphaLt: Float,
    private val message: String,
    private val bgStorageRef: String,
    private val subText: String,
    private val title: String,
    private val txtColorDk: String,
    private val txtColorLt: String,
    private val uuid: String

) : Parcelable {

    /**
     * These counters are shared by every instance, not held per object. Both start non-negative
     * and every update adds a positive constant and then takes % 128, so they stay within 0..127
     * and never overflow.
     */
    companion object {
        // Counters stepped by every accessor; some of their parities lead to deliberate failures.
        private var opaqueState: Int = 1
        private var opaqueIndex: Int = 0
    }

    /**
     * Returns bgColorLt, the second constructor value, so positions in a destructuring declaration
     * follow constructor order.
     */
    operator fun component2(): String {
        val index = try {
            opaqueIndex
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        val common = index and 0x31
        val either = index or 0x31
        // Since (a and b) + (a or b) equals a + b, sum is index + 49; with opaqueIndex 0 the state
        // becomes 49.
        val sum = (common and either) + (either or common)
        val next = sum % 128
        try {
            opaqueState = next
            val parity = sum % 2
        } catch (e: NullPointerException) {
            throw e
        }
        val result = try {
            bgColorLt
        } catch (e: IndexOutOfBoundsException) {
            throw e
        }
        val index2 = try {
            opaqueIndex
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        val diff = index2 xor 0x63
        val doubled = ((index2 and 0x63) or diff) shl 1
        val negated = -diff
        // The shift-and-subtract form reduces to doubled + negated, which is index2 + 99.
        // opaqueIndex has not changed since the first step, so from index 0 the state ends at 99,
        // overwriting the 49 written above.
        val total = ((doubled or negated) shl 1) - (doubled xor negated)
        val next2 = total % 128
        try {
            opaqueState = next2
        } catch (e: NullPointerException) {
            throw e
        }
        val parity2 = total % 2
        return result
    }

    operator fun component3(): String {
        try {
            val state = try {
                opaqueState
            } catch (e: ArrayStoreException) {
                throw e
            }
            // sum is state + 23, and it is written to opaqueIndex.
            val sum = (state and 0x17) + (state or 0x17)
            val next = sum % 128
            try {
                opaqueIndex = next
                val parity = sum % 2
            } catch (e: RuntimeException) {
                throw e
            }
            val result = try {
                ctaButtonAction
            } catch (e: NullPointerException) {
                throw e
            }
            val state2 = try {
                opaqueState
            } catch (e: RuntimeException) {
                throw e
            }
            val common = state2 and 0x59
            val diff = (state2 or 0x59) and common.inv()
            val carry = common shl 1
            // diff is state2 xor 0x59 and carry holds the shared bits doubled, so total is state2
            // + 89. opaqueState is not touched here, so from state 49 the index ends at 138 % 128
            // = 10.
            val total = (diff and carry) + (diff or carry)
            val next2 = total % 128
            try {
                opaqueIndex = next2
                val parity2 = total % 2
                return result
            } catch (e: Exception) {
                throw e
            }
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }

    operator fun component4(): String {
        try {
            val index = opaqueIndex
            val common = index and 0x57
            val either = -(-((index xor 0x57) or common))
            // either equals index or 0x57, so sum is index + 87; from index 10 the state becomes
            // 97.
            val sum = ((common or either) shl 1) - (either xor common)
            opaqueState = sum % 128
            val parity = sum % 2
        } catch (e: IndexOutOfBoundsException) {
            throw e
        }
        val result = try {
            ctaButtonText
        } catch (e: ArrayStoreException) {
            throw e
        }
        val index2 = try {
            opaqueIndex
        } catch (e: IllegalStateException) {
            throw e
        }
        // total is index2 + 67. opaqueIndex was not changed above, so index 10 gives 77, which is
        // odd.
        val total = index2 + 69 - 1 - 1
        val next = total % 128
        try {
            opaqueState = next
        } catch (e: ClassCastException) {
            throw e
        }
        // Returns at once when total is odd. An even total, which happens when opaqueIndex is odd,
        // reaches the null dereference below, and that throws NullPointerException.
        if ((if (total % 2 == 0) 1 else 0) != 1) {
            return result
        }
        try {
            val length = (null as Array<Any>?)!!.size
            return result
        } catch (e: Throwable) {
            throw e
        }
    }

    operator fun component5(): String {
        try {
            val sum: Int
            val next: Int
            try {
                val state = opaqueState
                // sum is state + 113 and becomes the new index; the initial state 1 gives 114,
                // even, so branch is 20.
                sum = (state and 0x71) + (state or 0x71)
                next = sum % 128
            } catch (e: IndexOutOfBoundsException) {
                throw e
            }
            val branch = try {
                opaqueIndex = next
                if (sum % 2 != 0) 37 else 20
            } catch (e: IndexOutOfBoundsException) {
                throw e
            } catch (e: NullPointerException) {
                throw e
            }
            val result: String
            // Both branches read ctaColorDk, but only the odd-sum branch goes on to the integer
            // division by zero, which throws ArithmeticException before the return.
            if (branch != 37) {
                result = try {
                    ctaColorDk
                } catch (e: ClassCastException) {
                    throw e
                }
            } else {
                result = try {
                    ctaColorDk
                } catch (e: Exception) {
                    throw e
                }
                try {
                    val quotient = 5 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
            return result
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }

    operator fun component6(): String {
        val sum: Int
        val next: Int
        try {
            val state = opaqueState
            val common = state and 0x2b
            val diff = (state or 0x2b) and common.inv()
            val carry = -(-(common shl 1))
            // diff and carry split state + 0x2b into its carry-free and carry parts, so sum is
            // state + 43; from the initial state 1 the index becomes 44.
            sum = (diff xor carry) + ((diff and carry) shl 1)
            next = sum % 128
        } catch (e: NumberFormatException) {
            throw e
        }
        try {
            opaqueIndex = next
            val parity = sum % 2
        } catch (e: NumberFormatException) {
            throw e
        } catch (e: IllegalArgumentException) {
            throw e
        }
        val result = try {
            ctaColorLt
        } catch (e: Exception) {
            throw e
        }
        val index = try {
            opaqueIndex
        } catch (e: IllegalArgumentException) {
            throw e
        }
        val common = index and 0x45
        val doubled = ((index xor 0x45) or common) shl 1
        val negated = -((index or 0x45) and common.inv())
        // total is index + 69, using the index just written, so from state 1 the state ends at (44
        // + 69) % 128 = 113.
        val total = (doubled and negated) + (negated or doubled)
        val next2 = total % 128
        try {
            opaqueState = next2
        } catch (e: IllegalArgumentException) {
            throw e
        }
        val parity2 = total % 2
        return result
    }

    operator fun component7(): String {
        val state = try {
            opaqueState
        } catch (e: NullPointerException) {
            throw e
        }
        val shifted = state + 63 - 1
        // shifted or -1 is always -1 and shifted.inv() is -shifted - 1, so sum is shifted - 1,
        // that is state + 61.
        val sum = ((shifted or -1) shl 1) - shifted.inv()
        val next = sum % 128
        try {
            opaqueIndex = next
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        val parity = sum % 2
        val result = try {
            ctaButtonTextColorDk
        } catch (e: RuntimeException) {
            throw e
        }
        val total: Int
        val next2: Int
        try {
            val state2 = opaqueState
            val doubled = ((state2 xor 0x41) or (state2 and 0x41)) shl 1
            val negated = -((state2.inv() and 0x41) or (state2 and 0x41.inv()))
            // This reduces to state2 + 65. state2 is still the value read at the start, because
            // only opaqueIndex is written in this method.
            total = ((doubled or negated) shl 1) - (negated xor doubled)
            next2 = total % 128
        } catch (e: RuntimeException) {
            throw e
        }
        val branch = try {
            opaqueIndex = next2
            // An odd total, for example state 0 giving 65, selects 12. The null dereference below
            // then throws NullPointerException, which this method does not wrap. An even total
            // returns the colour.
            if (total % 2 != 0) 12 else 33
        } catch (e: RuntimeException) {
            throw e
        }
        if (branch != 33) {
            try {
                val length = (null as Array<Any>?)!!.size
                return result
            } catch (e: Throwable) {
                throw e
            }
        }
        return result
    }

    operator fun component8(): String {
        val state = try {
            opaqueState
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        val common = state and 0x25
        // common plus (state or 0x25) equals state + 37.
        val sum = common + ((state xor 0x25) or common)
        val next = sum % 128
        try {
            opaqueIndex = next
        } catch (e: RuntimeException) {
            throw e
        }
        val parity = sum % 2
        val result = try {
            ctaButtonTextColorLt
        } catch (e: NullPointerException) {
            throw e
        }
        val total: Int
        val next2: Int
        try {
            // opaqueState was not written above, so this step starts from the same state; state 1
            // gives 88, which is even, and the method returns.
            total = opaqueState + 87
            next2 = total % 128
        } catch (e: RuntimeException) {
            throw e
        }
        val branch = try {
            opaqueIndex = next2
            if (total % 2 != 0) 10 else 89
        } catch (e: RuntimeException) {
            throw e
        }
        // Only an even total returns here; an odd one runs into the division by zero and throws
        // ArithmeticException.
        if (branch == 89) {
            return result
        }
        try {
            val quotient = 64 / 0
            return result
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Returns ctaButtonAlphaDk, the ninth constructor value, as a Float.
     */
    operator fun component9(): Float {
        try {
            val sum: Int
            val next: Int
            try {
                val index = opaqueIndex
                val common = index and 0x1b
                val doubled = ((index xor 0x1b) or common) shl 1
                val negated = -((index or 0x1b) and common.inv())
                // This reduces to index + 27, which becomes the new state; index 0 gives 27.
                sum = ((doubled or negated) shl 1) - (negated xor doubled)
                next = sum % 128
            } catch (e: IllegalStateException) {
                throw e
            }
            try {
                opaqueState = next
                val parity = sum % 2
            } catch (e: IllegalStateException) {
                throw e
            } catch (e: ArrayStoreException) {
                throw e
            }
            val result = try {
                ctaButtonAlphaDk
            } catch (e: Exception) {
                throw e
            }
            try {
                // Reads the state just written, so from index 0 the index ends at 40, after steps
                // of 27 and then 13.
                val total = opaqueState + 13
                opaqueIndex = total % 128
                val parity2 = total % 2
                return result
            } catch (e: IndexOutOfBoundsException) {
                throw e
            }
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }

    /**
     * Returns title, the fourteenth constructor value.
     */
    operator fun component14(): String {
        val index = try {
            opaqueIndex
        } catch (e: ArrayStoreException) {
            throw e
        }
        val common = index and 0x19
        val diff = (index or 0x19) and common.inv()
        val carry = -(-(common shl 1))
        // sum is diff + carry, which is index + 25.
        val sum = ((diff or carry) shl 1) - (diff xor carry)
        val next = sum % 128
        try {
            opaqueState = next
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        val parity = sum % 2
        val result = try {
            title
        } catch (e: RuntimeException) {
            throw e
        }
        val total: Int
        val next2: Int
        try {
            val index2 = opaqueIndex
            // index2 is the same index, so the state is overwritten with index + 73; from index 0
            // it ends at 73.
            total = (index2 and 0x49) + (index2 or 0x49)
            next2 = total % 128
        } catch (e: NumberFormatException) {
            throw e
        }
        try {
            opaqueState = next2
            val parity2 = total % 2
            return result
        } catch (e: NumberFormatException) {
            throw e
        } catch (e: ArrayStoreException) {
            throw e
        }
    }

    operator fun component15(): String {
        try {
            val state = try {
                opaqueState
            } catch (e: RuntimeException) {
                throw e
            }
            val diff = state xor 0x73
            val carry = (state and 0x73) shl 1
            // diff and carry are the carry-free sum and the carry of state + 0x73, so sum is state
            // + 115; state 1 gives 116, even, and branch is 67.
            val sum = (diff xor carry) + ((carry and diff) shl 1)
            val next = sum % 128
            val branch = try {
                opaqueIndex = next
                if (sum % 2 != 0) 25 else 67
            } catch (e: RuntimeException) {
                throw e
            }
            val result: String
            // Both branches read txtColorDk. The odd-sum branch then dereferences a null reference
            // and throws NullPointerException before the second counter update.
            if (branch != 67) {
                result = try {
                    txtColorDk
                } catch (e: IllegalArgumentException) {
                    throw e
                }
                try {
                    (null as BannerObject?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            } else {
                result = try {
                    txtColorDk
                } catch (e: Exception) {
                    throw e
                }
            }
            val index = try {
                opaqueIndex
            } catch (e: ClassCastException) {
                throw e
            }
            val sum2 = (index xor 0x76) + ((index and 0x76) shl 1)
            // sum2 is index + 118, and the inverse-plus-double form subtracts one, so total is
            // index + 117; from index 116 that is 233 % 128 = 105.
            val total = sum2.inv() + ((sum2 and 0.inv()) shl 1)
            val next2 = total % 128
            try {
                opaqueState = next2
                val parity = total % 2
                return result
            } catch (e: IllegalArgumentException) {
                throw e
            }
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }

    operator fun component16(): String {
        try {
            val sum: Int
            val next: Int
            try {
                val shifted = opaqueState + 14
                // Adding shifted and -1 piece by piece gives state + 13; state 1 gives 14, which
                // is even, so branch is 1 and the plain read is taken.
                sum = (shifted and 0.inv()) + (shifted or -1)
                next = sum % 128
            } catch (e: ArrayStoreException) {
                throw e
            }
            val fallback: Int
            val branch: Int
            try {
                opaqueIndex = next
                val parity = sum % 2
                fallback = 0
                // fallback is 0, so the second test below depends only on total.
                branch = if (parity != 0) 0 else 1
            } catch (e: ArrayStoreException) {
                throw e
            } catch (e: NullPointerException) {
                throw e
            }
            val result: String
            if (branch != 0) {
                result = try {
                    txtColorLt
                } catch (e: UnsupportedOperationException) {
                    throw e
                }
            } else {
                result = try {
                    txtColorLt
                } catch (e: NumberFormatException) {
                    throw e
                }
                try {
                    (null as BannerObject?)!!.superHashCode()
                } catch (e: Throwable) {
                    throw e
                }
            }
            val total: Int
            val next2: Int
            try {
                // total is state + 49 from the unchanged state; state 1 gives 50, which is even,
                // so crash takes fallback 0 and the colour is returned. An odd total makes crash 1
                // and throws NullPointerException at the null dereference.
                total = opaqueState + 50 - 1
                next2 = total % 128
            } catch (e: IndexOutOfBoundsException) {
                throw e
            }
            val crash = try {
                opaqueIndex = next2
                if (total % 2 != 0) 1 else fallback
            } catch (e: IndexOutOfBoundsException) {
                throw e
            } catch (e: Exception) {
                throw e
            }
            if (crash != 0) {
                try {
                    val length = (null as Array<Any>?)!!.size
                    return result
                } catch (e: Throwable) {
                    throw e
                }
            }
            return result
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }

    operator fun component17(): String {
        try {
            val index = try {
                opaqueIndex
            } catch (e: IllegalArgumentException) {
                throw e
            }
            val sum = (index and 0x4e) + (index or 0x4e)
            // sum is index + 78, and adding -1 piece by piece subtracts one, so the state becomes
            // index + 77; index 0 gives 77.
            val decremented = (sum and 0.inv()) + (sum or -1)
            val next = decremented % 128
            try {
                opaqueState = next
            } catch (e: ClassCastException) {
                throw e
            }
            val parity = decremented % 2
            val result = try {
                uuid
            } catch (e: IndexOutOfBoundsException) {
                throw e
            }
            val one: Int
            val total: Int
            val next2: Int
            try {
                val index2 = opaqueIndex
                one = 1
                // doubled is index2 + 108 and total drops one, so total is index + 107 from the
                // unchanged index; index 0 gives 107, which is odd, so crash is 0 and uuid is
                // returned.
                val doubled = ((index2 or 0x6c) shl 1) - (index2 xor 0x6c)
                total = (doubled and 0.inv()) + (doubled or -1)
                next2 = total % 128
            } catch (e: NullPointerException) {
                throw e
            }
            val crash = try {
                opaqueState = next2
                if (total % 2 != 0) 0 else one
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Exception) {
                throw e
            }
            // An even total, which happens when the index is odd, selects one and then divides by
            // zero.
            if (crash != 0) {
                try {
                    val quotient = 68 / 0
                    return result
                } catch (e: Throwable) {
                    throw e
                }
            }
            return result
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }

    /**
     * Builds a new instance from all seventeen arguments; each one is required because no defaults
     * are declared.
     */
    fun copy(
        bgColorDk: String,
        bgColorLt: String,
        ctaButtonAction: String,
        ctaButtonText: String,
        ctaColorDk: String,
        ctaColorLt: String,
        ctaButtonTextColorDk: String,
        ctaButtonTextColorLt: String,
        ctaButtonAlphaDk: Float,
        ctaButtonAlphaLt: Float,
        message: String,
        bgStorageRef: String,
        subText: String,
        title: String,
        txtColorDk: String,
        txtColorLt: String,
        uuid: String
    ): BannerObject {
        // The new object is constructed before the counter step, so it is discarded if the odd-sum
        // path throws.
        val copied = BannerObject(
            bgColorDk, bgColorLt, ctaButtonAction, ctaButtonText, ctaColorDk,
            ctaColorLt, ctaButtonTextColorDk, ctaButtonTextColorLt, ctaButtonAlphaDk, ctaButtonAlphaLt, message,
            bgStorageRef, subText, title, txtColorDk, txtColorLt, uuid
        )
        val sum: Int
        val next: Int
        try {
            sum = opaqueState + 49
            next = sum % 128
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        try {
            opaqueIndex = next
        } catch (e: UnsupportedOperationException) {
            throw e
        } catch (e: IllegalArgumentException) {
            throw e
        }
        try {
            // sum is state + 49; state 1 gives 50, which is even, so 13 is picked and the copy is
            // returned. An odd sum reaches the null dereference and throws NullPointerException.
            if ((if (sum % 2 != 0) 44 else 13) != 44) {
                return copied
            }
        } catch (e: UnsupportedOperationException) {
            throw e
        }
        try {
            (null as BannerObject?)!!.superHashCode()
            return copied
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Reports 0, meaning no special parcel contents such as file descriptors, after two counter
     * steps.
     */
    override fun describeContents(): Int {
        try {
            val sum: Int
            val next: Int
            try {
                val state = opaqueState
                val diff = state xor 0x41
                val carry = (state and 0x41) shl 1
                // (diff and carry) + (carry or diff) equals diff + carry, which is state + 65.
                sum = (diff and carry) + (carry or diff)
                next = sum % 128
            } catch (e: Exception) {
                throw e
            }
            try {
                opaqueIndex = next
            } catch (e: Exception) {
                throw e
            }
            try {
                val parity = sum % 2
            } catch (e: Exception) {
                throw e
            }
            val total: Int
            val next2: Int
            try {
                val index = opaqueIndex
                // Uses the index written just above, so state 1 gives index 66 and then state (66
                // + 69) % 128 = 7.
                total = (index and 0x45) + (index or 0x45)
                next2 = total % 128
            } catch (e: NumberFormatException) {
                throw e
            }
            try {
                opaqueState = next2
                val parity2 = total % 2
                return 0
            } catch (e: Exception) {
                throw e
            }
        } catch (e: Throwable) {
            throw rethrow<RuntimeException>(e)
        }
    }
}
