/*
 * Builds the navigation action that opens the custom dialog fragment: it packs the dialog's
 * arguments into a Bundle under the key "arguments" and reports the destination action id. The
 * nested class gets value semantics from equals, hashCode and toString, and all three depend only
 * on its single arguments field. Each of its methods also adds a constant to one of two static
 * counters, stores the sum modulo 128 in the other counter, and the parity of that sum decides
 * whether a branch returns normally or throws. These counters are shared by every instance and
 * every call, so each call changes the values that the next call tests.
 */
package common

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.R
import sg.zentanix.model.NavComponentCustomDialogFragmentArguments

class GlobalActionDirections {
    /**
     * Implements NavArgsBundle, and the wrapped arguments object is the only state each instance
     * holds.
     */
    class ActionGlobalNavCompCustomDialogFragment(private val arguments: NavComponentCustomDialogFragmentArguments) : NavArgsBundle {

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                // This expression reduces to evenCounter + 85; starting from 0 it gives 85, which
                // is odd, so the throwing branch is skipped.
                val i2 = ((evenCounter or 0x56) shl 1) - (evenCounter xor 0x56) - 0 - 1
                // Keeping only the remainder by 128 keeps the stored value below 128 while the
                // sums stay non-negative.
                oddCounter = i2 % 128
                if (i2 % 2 == 0) {
                    bundle.putParcelable("arguments", arguments as Parcelable)
                    throw NullPointerException()
                }
                bundle.putParcelable("arguments", arguments as Parcelable)
                // Reduces to evenCounter + 57, and the result only updates oddCounter.
                val i4 = ((evenCounter and 0x39.inv()) or (evenCounter.inv() and 0x39)) - ((evenCounter and 0x39) shl 1).inv() - 1
                oddCounter = i4 % 128
                val i5 = i4 % 2
            } else {
                // Reached only when the argument type is not Parcelable, so a type that is neither
                // fails here before anything is stored.
                if (!Serializable::class.java.isAssignableFrom(NavComponentCustomDialogFragmentArguments::class.java)) {
                    val javaClass = NavComponentCustomDialogFragmentArguments::class.java
                    throw UnsupportedOperationException("" + javaClass.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reduces to oddCounter + 69.
                val i3 = ((oddCounter or 0x45) shl 1) - (oddCounter xor 0x45)
                evenCounter = i3 % 128
                val i4 = i3 % 2
                bundle.putSerializable("arguments", arguments as Serializable)
                val i5 = oddCounter xor 0x1f
                val i6 = -(-((oddCounter and 0x1f) shl 1))
                // The two preceding parts add up to oddCounter + 31.
                val i7 = (i5 xor i6) + ((i6 and i5) shl 1)
                evenCounter = i7 % 128
                val i8 = i7 % 2
            }
            // Reduces to evenCounter + 119; with evenCounter at 0 this is 119, which is odd, so
            // the filled bundle is returned.
            val i2 = ((evenCounter or 0x77) shl 1) - (evenCounter xor 0x77)
            oddCounter = i2 % 128
            if (i2 % 2 != 0) {
                return bundle
            }
            throw NullPointerException()
        }

        override fun getActionId(): Int {
            // Reduces to oddCounter + 11, and the later sum yields evenCounter + 3; starting from
            // oddCounter 1 these give 12 and then 15, which is odd, so the action id is returned.
            val i = ((oddCounter and 0xb.inv()) or (oddCounter.inv() and 0xb)) + ((oddCounter and 0xb) shl 1)
            evenCounter = i % 128
            val i1 = i % 2
            val i2 = evenCounter and 3
            val i3 = (evenCounter xor 3) or i2
            val i4 = (i2 xor i3) + ((i3 and i2) shl 1)
            oddCounter = i4 % 128
            if (i4 % 2 != 0) {
                return R.id.action_global_nav_comp_custom_dialog_fragment
            }
            throw NullPointerException()
        }

        override fun equals(other: Any?): Boolean {
            // Starting from evenCounter 0 the sum is 65, which is odd, so the comparison goes on.
            val i = evenCounter + 65
            oddCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            if (this === other) {
                val i4 = evenCounter + 121
                oddCounter = i4 % 128
                return i4 % 2 != 0
            }
            // An object of any other type, null included, compares unequal.
            if (other !is ActionGlobalNavCompCustomDialogFragment) {
                val i5 = oddCounter + 44 - 1
                evenCounter = i5 % 128
                return false
            }
            val otherArguments = other.arguments
            // These three steps reduce to oddCounter + 89, and an odd result throws.
            val i7 = ((oddCounter xor 0x59) or (oddCounter and 0x59)) shl 1
            val i8 = -((oddCounter.inv() and 0x59) or (oddCounter and 0x59.inv()))
            val i5 = (i7 and i8) + (i8 or i7)
            evenCounter = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            val equal: Boolean
            // When arguments are present, equality defers to their own equals.
            if (arguments != null) {
                equal = arguments == otherArguments
                val i9 = evenCounter + 112
                val i10 = i9.inv() + ((i9 and 0.inv()) shl 1)
                oddCounter = i10 % 128
                val i11 = i10 % 2
            } else {
                val i9 = oddCounter or 0x11
                // Reduces to oddCounter + 17.
                val i10 = (i9 shl 1) - (-((oddCounter and 0x11).inv() and i9)).inv() - 1
                evenCounter = i10 % 128
                if (i10 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Two absent arguments count as equal.
                if (otherArguments == null) {
                    val i11 = evenCounter + 19
                    oddCounter = i11 % 128
                    val i12 = i11 % 2
                    equal = true
                } else {
                    val i11 = oddCounter and 0x3b
                    // Reduces to oddCounter + 59.
                    val i12 = (((oddCounter xor 0x3b) or i11) shl 1) - (-((oddCounter or 0x3b) and i11.inv())).inv() - 1
                    evenCounter = i12 % 128
                    val i13 = i12 % 2
                    equal = false
                }
            }
            if (equal) {
                // Reduces to evenCounter + 41.
                val i9 = (evenCounter and 0x29) + (evenCounter or 0x29)
                oddCounter = i9 % 128
                val i10 = i9 % 2
                return true
            }
            // Reduces to oddCounter + 121, and the value returned is the parity of that sum.
            val i10 = (oddCounter and 0x7a) + (oddCounter or 0x7a)
            val i9 = i10.inv() + ((i10 and 0.inv()) shl 1)
            evenCounter = i9 % 128
            return i9 % 2 != 0
        }

        override fun hashCode(): Int {
            // Sums to oddCounter + 111; the hash comes from arguments alone, so equal arguments
            // give equal hashes, as equals needs.
            val i = oddCounter xor 0x6f
            val i1 = (oddCounter and 0x6f) shl 1
            val i2 = (i and i1) + (i1 or i)
            evenCounter = i2 % 128
            val hashCode = arguments.hashCode()
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            // Sums to oddCounter + 33, and only an even result returns the hash.
            val i7 = (oddCounter and 0x21.inv()) or (oddCounter.inv() and 0x21)
            val i8 = (oddCounter and 0x21) shl 1
            val i5 = (i7 and i8) + (i8 or i7)
            evenCounter = i5 % 128
            if (i5 % 2 == 0) {
                return hashCode
            }
            throw ArithmeticException("/ by zero")
        }

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("ActionGlobalNavCompCustomDialogFragment(arguments=")
            // The sum is oddCounter + 113; starting from 1 it is 114, which is even, so the text
            // is closed with ')'.
            val i = (oddCounter and 0x71) + (oddCounter or 0x71)
            evenCounter = i % 128
            if (i % 2 != 0) {
                sb.append(arguments)
                sb.append('S')
            } else {
                sb.append(arguments)
                sb.append(')')
            }
            val string = sb.toString()
            // Reduces to evenCounter + 7; it only updates oddCounter and leaves the returned
            // string unchanged.
            val i3 = (((evenCounter xor 7) or (evenCounter and 7)) shl 1) - ((evenCounter.inv() and 7) or (evenCounter and 7.inv()))
            oddCounter = i3 % 128
            val i5 = i3 % 2
            return string
        }

        companion object {
            // Branch counters; every path keeps evenCounter even and oddCounter odd.
            private var evenCounter = 0
            private var oddCounter = 1
        }
    }

    companion object {
        private var evenCounter = 0
        private var oddCounter = 1

        /**
         * Runs once, when the outer companion is first loaded; starting from 0 the sum is 121, so
         * oddCounter becomes 121.
         */
        init {
            val i = evenCounter + 122 - 1
            oddCounter = i % 128
            val i2 = i % 2
        }
    }
}
