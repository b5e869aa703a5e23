/*
 * Holds one record of polling and elector fields, all nullable, with a Moshi-generated JSON
 * adapter, and flattens it into an Android Parcel. writeToParcel goes through the fields in
 * declaration order. Each Code or Value field is written as an int presence marker: when the field
 * is present, 1 is followed by the field's own parcel data, and when it is null the marker goes
 * out alone. The two strings are written directly, and the two Booleans as a marker plus 1 or 0.
 * Between writes the method advances two counters that every instance shares through the companion
 * object. Creator keeps its own pair of counters for reads.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every property is a private val, so an instance keeps the values it was constructed or parsed
 * with.
 */
@JsonClass(generateAdapter = true)
class ElectionModel(
    private val pollingstation: Code?,
    private val stationcode: Value?,
    private val address: Value?,
    private val pollingstationpostalcode: Value?,
    private val dateofaddresschange: Value?,
    private val overseapollingstation: Code?,
    private val sex: Code?,
    private val electordivision: Code?,
    private val source: String?,
    private val classification: String?,
    private val pollingdistrict: Value?,
    private val ageabv65indicator: Value?,
    private val displayrecard: Value?,
    private val displaypollcard: Value?,
    private val serialno: Value?,
    private val name: Value?,
    private val lastupdated: String?,
    private val unavailable: Boolean?,
    private val error: Boolean?
) : Parcelable {

    /**
     * The order of writes here is the Parcel layout, so whatever reads this data has to consume
     * the markers and values in the same sequence. A field's marker always comes before that
     * field's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = resumed
        val startPart = start and 0x2d
        // (a and b) + (a or b) equals a + b, so startNext is resumed + 45. With the starting
        // resumed of 1 this gives 1 + 45 = 46, which is stored in counter.
        val startNext = startPart + ((start xor 0x2d) or startPart)
        counter = startNext % 128

        val pollingstation = this.pollingstation
        if (pollingstation != null) {
            parcel.writeInt(1)
            pollingstation.writeToParcel(parcel, flags)
            val cur = resumed
            val part = cur and 0x5b
            val mask = (cur xor 0x5b) or part
            // part or mask is just cur or 0x5b, and twice the OR minus the XOR is the sum, so
            // counter becomes resumed + 91 modulo 128.
            val next = ((part or mask) shl 1) - (mask xor part)
            counter = next % 128
        } else {
            val cur = resumed
            val part = cur and 0x51
            val mask = (cur or 0x51) and part.inv()
            val carry = -(-(part shl 1))
            // mask is the XOR and carry is the shifted AND, so adding them the same way yields
            // resumed + 81.
            val next = (mask xor carry) + ((mask and carry) shl 1)
            counter = next % 128
            parcel.writeInt(0)
            val cur2 = resumed
            // The XOR plus the doubled AND is plain addition, so counter becomes resumed + 43.
            val next2 = ((cur2 and 0x2b.inv()) or (cur2.inv() and 0x2b)) + ((cur2 and 0x2b) shl 1)
            counter = next2 % 128
        }

        val stationcode = this.stationcode
        if (stationcode == null) {
            // Worked case for a first call with pollingstation null: counter goes 46, then 82,
            // then 44. next is then 44 + 85 = 129, resumed becomes 1, which is odd, so 0 is
            // written.
            val next = counter + 86 - 1
            resumed = next % 128
            // The parity of the state decides which marker is written here.
            if (next % 2 != 0) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
            }
        } else {
            parcel.writeInt(1)
            stationcode.writeToParcel(parcel, flags)
            val cur = counter
            val sum = (cur and 0x36) + (cur or 0x36)
            // sum is counter + 54, and (sum or -1) is -1, so the expression is -2 + sum + 1 and
            // resumed becomes counter + 53.
            val next = ((sum or -1) shl 1) - sum.inv()
            resumed = next % 128
        }

        val address = this.address
        val addressState: Int
        if (address == null) {
            val cur = counter + 126
            // cur.inv() + 2 * cur equals cur - 1, so resumed is counter + 125 modulo 128.
            val next = cur.inv() + (cur shl 1)
            resumed = next % 128
            parcel.writeInt(0)
            val cur2 = counter
            val sum = (cur2 xor 2) + ((cur2 and 2) shl 1)
            // sum is counter + 2, and sum.inv() + 2 * sum is sum - 1, so addressState is counter +
            // 1.
            addressState = sum.inv() + (sum shl 1)
            resumed = addressState % 128
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
            // In this branch addressState is resumed + 59, so both branches assign it before it is
            // reduced.
            addressState = resumed + 61 - 1 - 0 - 1
            counter = addressState % 128
        }

        val pollingstationpostalcode = this.pollingstationpostalcode
        if (pollingstationpostalcode == null) {
            val cur = resumed + 13 - 1
            val next = cur.inv() + (cur shl 1)
            counter = next % 128
            parcel.writeInt(0)
            val next2 = resumed + 79
            counter = next2 % 128
        } else {
            parcel.writeInt(1)
            pollingstationpostalcode.writeToParcel(parcel, flags)
        }

        val dateofaddresschange = this.dateofaddresschange
        if (dateofaddresschange == null) {
            val cur = resumed
            // The XOR-plus-shifted-AND sum minus one makes counter resumed + 69.
            val next = (cur xor 0x46) + ((cur and 0x46) shl 1) - 1
            counter = next % 128
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dateofaddresschange.writeToParcel(parcel, flags)
            val cur = counter
            val part = cur and 0x49
            val next = part + ((cur xor 0x49) or part)
            resumed = next % 128
        }

        val overseapollingstation = this.overseapollingstation
        if (overseapollingstation == null) {
            val cur = resumed
            val next = (cur and 0x17) + (cur or 0x17)
            counter = next % 128
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overseapollingstation.writeToParcel(parcel, flags)
        }

        val sex = this.sex
        if (sex == null) {
            val cur = counter
            val diff = cur xor 0x2b
            val doubled = ((cur and 0x2b) or diff) shl 1
            val negated = -diff
            // doubled + negated equals 2 * (cur or 0x2b) - (cur xor 0x2b), which is cur + 43.
            val next = (doubled and negated) + (doubled or negated)
            resumed = next % 128
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sex.writeToParcel(parcel, flags)
            val cur = resumed
            // (-x).inv() is x - 1, so the expression reduces to 2 * (cur or 0x57) - (cur xor
            // 0x57), that is resumed + 87.
            val next = ((((cur xor 0x57) or (cur and 0x57)) shl 1)
                    - (-((cur.inv() and 0x57) or (cur and 0x57.inv()))).inv() - 1)
            counter = next % 128
        }

        val electordivision = this.electordivision
        if (electordivision != null) {
            parcel.writeInt(1)
            electordivision.writeToParcel(parcel, flags)
        } else {
            val cur = counter
            val part = cur and 0x37
            val mask = (cur xor 0x37) or part
            val next = (part and mask) + (mask or part)
            resumed = next % 128
            parcel.writeInt(0)
        }

        // Strings get no presence marker of their own, because Parcel.writeString records a null
        // string itself.
        parcel.writeString(source)
        val classification = this.classification
        val classificationState = resumed
        // Twice the OR minus the XOR minus one gives resumed + 89.
        val classificationNext = ((classificationState or 0x5a) shl 1) - (classificationState xor 0x5a) - 1
        counter = classificationNext % 128
        parcel.writeString(classification)

        val pollingdistrict = this.pollingdistrict
        if (pollingdistrict != null) {
            parcel.writeInt(1)
            pollingdistrict.writeToParcel(parcel, flags)
            val next = resumed + 9
            counter = next % 128
        } else {
            val cur = resumed
            val doubled = ((cur xor 0x45) or (cur and 0x45)) shl 1
            val negated = -((cur.inv() and 0x45) or (cur and 0x45.inv()))
            val next = (doubled xor negated) + ((negated and doubled) shl 1)
            counter = next % 128
            parcel.writeInt(0)
            val cur2 = counter
            // Together with the step above, the null path adds 69 to resumed and then 53 to that
            // result.
            val next2 = (cur2 xor 0x35) + ((cur2 and 0x35) shl 1)
            resumed = next2 % 128
        }

        val ageabv65indicator = this.ageabv65indicator
        if (ageabv65indicator == null) {
            val cur = resumed
            val next = ((cur or 0x23) shl 1) - (cur xor 0x23)
            counter = next % 128
            parcel.writeInt(0)
            val cur2 = resumed
            val part = cur2 and 5
            // ((cur2 xor 5) or part).inv() is -(cur2 or 5) - 1, so next2 is part + (cur2 or 5),
            // which is resumed + 5.
            val next2 = part - ((cur2 xor 5) or part).inv() - 1
            counter = next2 % 128
        } else {
            parcel.writeInt(1)
            ageabv65indicator.writeToParcel(parcel, flags)
        }

        val displayrecard = this.displayrecard
        if (displayrecard != null) {
            parcel.writeInt(1)
            displayrecard.writeToParcel(parcel, flags)
            val cur = counter
            val part = cur and 0x51
            val mask = (cur or 0x51) and part.inv()
            val carry = part shl 1
            // mask and carry sum to counter + 81, and twice their OR minus their XOR is that same
            // sum.
            val next = ((mask or carry) shl 1) - (mask xor carry)
            resumed = next % 128
        } else {
            val cur = counter
            val diff = cur xor 0x6d
            val carry = -(-((cur and 0x6d) shl 1))
            val next = ((diff or carry) shl 1) - (carry xor diff)
            resumed = next % 128
            parcel.writeInt(0)
        }

        val displaypollcard = this.displaypollcard
        if (displaypollcard == null) {
            val cur = resumed
            val diff = (cur and 0x11.inv()) or (cur.inv() and 0x11)
            val carry = -(-((cur and 0x11) shl 1))
            val next = (diff xor carry) + ((carry and diff) shl 1)
            counter = next % 128
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displaypollcard.writeToParcel(parcel, flags)
            val cur = resumed
            val part = cur and 0x7d
            val next = (((cur xor 0x7d) or part) shl 1) - ((cur or 0x7d) and part.inv())
            counter = next % 128
        }

        val serialno = this.serialno
        if (serialno == null) {
            val cur = counter
            // Once the double negation and the inv cancel, next is (cur xor 0x5d) + 2 * (cur and
            // 0x5d), which is counter + 93.
            val next = (((cur and 0x5d.inv()) or (cur.inv() and 0x5d))
                    - (-(-((cur and 0x5d) shl 1))).inv() - 1)
            resumed = next % 128
            parcel.writeInt(0)
            val next2 = counter + 26 - 1
            resumed = next2 % 128
        } else {
            parcel.writeInt(1)
            serialno.writeToParcel(parcel, flags)
            val next = resumed + 22 - 1
            counter = next % 128
        }

        val name = this.name
        // nameLow and nameHigh are two addends whose sum is the new state. That sum is counter +
        // 29 when name is present and counter + 31 when it is absent, and resumed receives it
        // after the branch.
        val nameLow: Int
        val nameHigh: Int
        if (name != null) {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
            val cur = counter
            val doubled = (cur or 0x1d) shl 1
            val negated = -((cur.inv() and 0x1d) or (cur and 0x1d.inv()))
            nameLow = doubled and negated
            nameHigh = negated or doubled
        } else {
            val cur = resumed + 120
            // (cur or -1) is -1, so next is resumed + 120 - 1 = resumed + 119.
            val next = cur + (cur or -1)
            counter = next % 128
            parcel.writeInt(0)
            val cur2 = counter
            val part = cur2 and 0x1f
            val mask = -(-(cur2 or 0x1f))
            nameLow = part xor mask
            nameHigh = (mask and part) shl 1
        }
        val nameNext = nameLow + nameHigh
        resumed = nameNext % 128

        parcel.writeString(lastupdated)

        val unavailable = this.unavailable
        if (unavailable == null) {
            val cur = resumed
            val doubled = (cur or 0x53) shl 1
            val negated = -((cur.inv() and 0x53) or (cur and 0x53.inv()))
            val next = (doubled xor negated) + ((negated and doubled) shl 1)
            counter = next % 128
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints, the marker and then the value, while a null one
            // takes only the marker.
            parcel.writeInt(if (unavailable) 1 else 0)
        }

        val error = this.error
        if (error == null) {
            val cur = counter
            // next is counter + 61. Returning here leaves resumed as the last state this call
            // writes.
            val next = (cur xor 0x3d) + ((cur and 0x3d) shl 1)
            resumed = next % 128
            if (next % 2 == 0) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (error) 1 else 0)
        val cur = counter
        // doubled + negated works out to counter + 93 for resumed.
        val diff = cur xor 0x5d
        val doubled = ((cur and 0x5d) or diff) shl 1
        val negated = -diff
        val next = (doubled and negated) + (doubled or negated)
        resumed = next % 128
        if (next % 2 == 0) {
            val crash = 73 / 0
        }
    }

    /**
     * Builds instances from a Parcel through createModel and advances its own companion counters,
     * which are separate from the pair that writeToParcel uses.
     */
    class Creator : Parcelable.Creator<ElectionModel> {
        override fun createFromParcel(parcel: Parcel): ElectionModel {
            val next = counterDefault + 81
            creatorState = next % 128
            val model = createModel(parcel)
            if (next % 2 != 0) {
                val crash = 6 / 0
            }
            val cur = counterDefault
            // The XOR plus the doubled AND makes creatorState counterDefault + 87 modulo 128.
            val after = (cur xor 0x57) + ((cur and 0x57) shl 1)
            creatorState = after % 128
            return model
        }

        companion object {
            // State mixed on every read; its parity picks some branches.
            private var counterDefault = 1
            private var creatorState = 0
        }
    }

    companion object {
        // State mixed on every write; its parity picks some branches.
        private var resumed = 1
        /**
         * Each update adds a positive constant to a value already in 0..127 and reduces it modulo
         * 128, so resumed and counter stay in that range. As companion fields they persist across
         * calls and instances, so parity-picked markers can differ from one write of the same
         * model to the next.
         */
        private var counter = 0
    }
}
