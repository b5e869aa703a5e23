/*
 * Holds one sponsored child's record as nullable properties, with a Moshi-generated adapter and
 * Parcelable support, plus componentN getters, copy and describeContents. Every one of these
 * methods reads one companion counter, mixes a constant into it with bitwise steps, and writes the
 * result modulo 128 into a counter. In most of them those steps reduce to a plain addition.
 * Because the counters are shared by every instance, whether some getters return or throw depends
 * on which methods ran before, on any instance.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass

// The arithmetic on stateOne/stateTwo only updates the shared counters; the returned values
// come straight from the properties.
@JsonClass(generateAdapter = true)
class SponsoredChildrenRecordsModel : Parcelable {
    private val lifestatus: Code?
    private val sex: Code?
    private val source: String?
    private val residentialstatus: Code?
    private val classification: String?
    private val nric: Value?
    private val nationality: Code?
    private val dob: Value?
    private val lastupdated: String?
    private val unavailable: Boolean?
    private val error: Boolean?

    fun component11(): String? {
        // The first steps reduce to stateTwo = (stateOne + 21) % 128. The second block computes
        // stateOne + 117: stateOne 0 gives i6 = 117, which is odd, so lastupdated is returned. An
        // odd stateOne makes i6 even, and the method throws instead.
        val i = stateOne
        val i1 = i + 23 - 1
        val i2 = i1.inv() + ((i1 and 0.inv()) shl 1)
        stateTwo = i2 % 128
        val lastupdated = this.lastupdated
        val i5 = stateOne
        val i6 = (i5 and 0x75) + (i5 or 0x75)
        stateTwo = i6 % 128
        if (i6 % 2 == 0) {
            throw ArithmeticException()
        }
        return lastupdated
    }

    fun component12(): Boolean? {
        val i2 = stateOne
        val i3 = i2 and 0x31
        // i reduces to (i2 xor 0x31) - 2 * (i2 and 0x31), which can be negative. For example, i2 =
        // 49 gives 0 - 98 = -98, so stateTwo is not kept non-negative.
        val i = ((i2 or 0x31) and i3.inv()) - (-(-(i3 shl 1))).inv() - 1
        stateTwo = i % 128
        val unavailable = this.unavailable
        val i4 = stateOne
        val i5 = i4 + 67 - 1 - 1
        stateTwo = i5 % 128
        return unavailable
    }

    fun component13(): Boolean? {
        val cancel = stateTwo
        val i = cancel and 0x6d
        // This is stateTwo + 109. The later step subtracts one from i5, so stateOne ends as
        // (stateTwo + 59) % 128. Both branches return error.
        val i1 = ((cancel or 0x6d) and i.inv()) + (i shl 1)
        stateOne = i1 % 128
        val error = this.error
        val cancel1 = stateTwo
        val i5 = (cancel1 xor 0x3c) + ((cancel1 and 0x3c) shl 1)
        val i3 = i5.inv() + ((i5 and 0.inv()) shl 1)
        stateOne = i3 % 128
        if (i3 % 2 == 0) {
            return error
        }
        return error
    }

    fun component2(): Code? {
        val cancel = stateTwo
        val i1 = cancel and 0x63
        // i2 reduces to cancel + 99, so stateTwo 5 gives stateOne 104. Both branches return
        // lifestatus.
        val i2 = i1 - (-(-((cancel xor 0x63) or i1))).inv() - 1
        stateOne = i2 % 128
        val lifestatus = this.lifestatus
        if (i2 % 2 != 0) {
            return lifestatus
        }
        return lifestatus
    }

    fun component3(): Code? {
        val cancel = stateTwo
        // Together with the next line this gives cancel + 57, since i or -1 is always -1. The
        // second block likewise sets stateTwo to stateOne + 93.
        val i = ((cancel or 0x3a) shl 1) - (cancel xor 0x3a)
        val i1 = (i and 0.inv()) + (i or -1)
        stateOne = i1 % 128
        val sex = this.sex
        val i4 = stateOne
        val i5 = ((i4 or 0x5e) shl 1) - (i4 xor 0x5e)
        val i6 = (i5 and 0.inv()) + (i5 or -1)
        stateTwo = i6 % 128
        return sex
    }

    fun component4(): String? {
        var cancel = stateTwo
        val i2 = cancel or 0x63
        val i3 = i2 shl 1
        val i4 = -((cancel and 0x63).inv() and i2)
        // i equals cancel + 99. If that is even, cancel is odd, so i7 = cancel + 19 is even too
        // and source is returned. stateTwo is not written in between, so no value of it reaches
        // the final throw.
        val i = (i3 and i4) + (i4 or i3)
        stateOne = i % 128
        val source = this.source
        if (i % 2 != 0) {
            return source
        }
        cancel = stateTwo
        val i5 = cancel and 0x13
        val i6 = (cancel xor 0x13) or i5
        val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
        stateOne = i7 % 128
        if (i7 % 2 == 0) {
            return source
        }
        throw NullPointerException()
    }

    fun component5(): Code? {
        val cancel = stateTwo
        val i = cancel and 0x47
        val i1 = (cancel or 0x47) and i.inv()
        val i2 = i shl 1
        // i3 is cancel + 71: the xor plus the doubled shared bits.
        val i3 = (i1 xor i2) + ((i1 and i2) shl 1)
        stateOne = i3 % 128
        val residentialstatus = this.residentialstatus
        if (i3 % 2 != 0) {
            return residentialstatus
        }
        return residentialstatus
    }

    fun component6(): String? {
        var cancel = stateTwo
        val i = ((cancel or 0x36) shl 1) - (cancel xor 0x36) - 1
        stateOne = i % 128
        val classification = this.classification
        cancel = stateTwo
        val i4 = cancel and 0x77
        // i2 is cancel + 119, and it replaces the stateOne value written from cancel + 53.
        val i2 = i4 + ((cancel xor 0x77) or i4)
        stateOne = i2 % 128
        return classification
    }

    fun component7(): Value? {
        val cancel = stateTwo
        val i2 = cancel and 0x53
        val i3 = -(-(cancel or 0x53))
        val i = (i2 and i3) + (i3 or i2)
        stateOne = i % 128
        val nric = this.nric
        val i4 = stateOne
        val i5 = (i4 and 0x5d.inv()) or (i4.inv() and 0x5d)
        val i6 = -(-((i4 and 0x5d) shl 1))
        // This adds i5 (the xor) and i6 (the doubled and), giving stateOne + 93.
        val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
        stateTwo = i7 % 128
        return nric
    }

    fun component8(): Code? {
        // stateTwo becomes stateOne + 29, then is overwritten with stateOne + 23.
        val i = stateOne + 30 - 1
        stateTwo = i % 128
        val nationality = this.nationality
        val i4 = stateOne
        val i2 = (i4 xor 0x17) + ((i4 and 0x17) shl 1)
        stateTwo = i2 % 128
        return nationality
    }

    fun component9(): Value? {
        val i = stateOne
        val i1 = i + 88 - 1
        stateTwo = i1 % 128
        val dob = this.dob
        // An odd stateOne makes i1 even, and this throw is taken. With stateOne even, for example
        // 0, i1 is 87 and i6 is 93, both odd, so dob is returned. No value of stateOne reaches the
        // final throw.
        if (i1 % 2 == 0) {
            throw ArithmeticException()
        }
        val i5 = stateOne
        val i6 = ((i5 or 0x5d) shl 1) - (i5 xor 0x5d)
        stateTwo = i6 % 128
        if (i6 % 2 != 0) {
            return dob
        }
        throw NullPointerException()
    }

    fun copy(
        birthcountry: Code?, lifestatus: Code?, sex: Code?, source: String?,
        residentialstatus: Code?, classification: String?, nric: Value?, nationality: Code?, dob: Value?, name: Value?,
        lastupdated: String?, unavailable: Boolean?, error: Boolean?
    ): SponsoredChildrenRecordsModel {
        val model = SponsoredChildrenRecordsModel(
            birthcountry, lifestatus, sex, source,
            residentialstatus, classification, nric, nationality, dob, name, lastupdated, unavailable, error
        )
        // i2 reduces to stateTwo + 21. It is computed after the new instance is built, so it does
        // not affect the returned model.
        val cancel = stateTwo
        val i = ((cancel xor 0x15) or (cancel and 0x15)) shl 1
        val i1 = -((cancel.inv() and 0x15) or (cancel and 0x15.inv()))
        val i2 = (i xor i1) + ((i1 and i) shl 1)
        stateOne = i2 % 128
        return model
    }

    override fun describeContents(): Int {
        val cancel = stateTwo
        val i = (cancel and 0x5d.inv()) or (cancel.inv() and 0x5d)
        val i1 = -(-((cancel and 0x5d) shl 1))
        val i2 = ((i or i1) shl 1) - (i1 xor i)
        stateOne = i2 % 128
        val i5 = stateOne
        val i6 = i5 and 0x7d
        val i7 = (i5 or 0x7d) and i6.inv()
        val i8 = i6 shl 1
        val i9 = (i7 xor i8) + ((i7 and i8) shl 1)
        stateTwo = i9 % 128
        // i9 is stateOne + 125. Both branches return 0.
        if (i9 % 2 == 0) {
            return 0
        }
        return 0
    }

    companion object {
        /**
         * Both counters are shared by every instance and start at 0. They are only ever written as
         * remainders modulo 128, so each stays between -127 and 127.
         */
        private var stateOne = 0
        private var stateTwo = 0
    }
}
