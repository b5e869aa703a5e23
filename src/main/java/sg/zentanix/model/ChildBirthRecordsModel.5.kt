/*
 * Holds one child's birth record as an immutable data value that Moshi reads and writes as JSON
 * through a generated adapter and that Android can pass as a Parcelable. The companion's helpers
 * read and rewrite two shared counters, notifyIndex and cancelIndex, so each call's outcome
 * depends on the calls before it. compareLambda delegates to compareModels, and copyDefault builds
 * a copy whose fields are picked one by one from a bitmask.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBirthRecordsModel (
        val lifestatus: Code,
        val tob: Value,
        val sex: Code,
        val source: String,
        val classification: String,
        val birthcertno: Value,
        val dob: Value,
        val name: Value,
        val lastupdated: String,
        val unavailable: Boolean?,
        val error: Boolean?): Parcelable {

    companion object {
        // Shared counters; the parity of each step decides whether a helper call fails.
        private var notifyIndex = 0
        /**
         * Each counter is only assigned a non-negative sum modulo 128, so both stay within 0 to
         * 127.
         */
        private var cancelIndex = 1

        @JvmStatic
        fun compareLambda(
            model: ChildBirthRecordsModel, other: ChildBirthRecordsModel): Int {
            val i = notifyIndex
            // (i and 28) + (i or 28) always equals i + 28, so counter is notifyIndex + 27; with
            // notifyIndex at its starting 0 that gives 27, which is odd, so the result is
            // returned.
            val counter = (i and 28) + (i or 28) - 1
            cancelIndex = counter % 128
            // The comparison runs before the parity check, so it has already run even when the
            // method then throws.
            val result = compareModels(model, other)
            if (counter % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        @JvmStatic
        fun copyDefault(
            model: ChildBirthRecordsModel,
            lifestatus: Code,
            tob: Value,
            sex: Code,
            source: String,
            classification: String,
            birthcertno: Value,
            dob: Value,
            name: Value,
            lastupdated: String,
            unavailable: Boolean?,
            error: Boolean?,
            maskNumber: Int,
            marker: Any?): ChildBirthRecordsModel {
            // notifyIndex is reset from cancelIndex on entry, so the later checks depend on where
            // the previous call left cancelIndex.
            notifyIndex = (cancelIndex + 107) % 128
            val newLifestatus: Code
            // A set bit of maskNumber keeps the model's current value and a clear bit takes the
            // argument; lifestatus uses bit 1, tob 2, up to error at 1024. For example, maskNumber
            // 3 keeps lifestatus and tob and takes the other nine fields from the arguments.
            if ((maskNumber and 1) == 0) {
                newLifestatus = lifestatus
            } else {
                notifyIndex = (cancelIndex + 125) % 128
                newLifestatus = model.lifestatus
                notifyIndex = (cancelIndex + 65) % 128
            }
            val newTob: Value
            if ((maskNumber and 2) != 0) {
                // If no helper has run yet, cancelIndex is 1, so counter is 108, which is even,
                // and model.tob is taken without throwing.
                val counter = cancelIndex + 107
                notifyIndex = counter % 128
                newTob = model.tob
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
            } else {
                newTob = tob
            }
            val newSex: Code
            if ((maskNumber and 4) != 0) {
                val counter = notifyIndex + 85
                cancelIndex = counter % 128
                newSex = model.sex
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                cancelIndex = (notifyIndex + 105) % 128
            } else {
                newSex = sex
            }
            val newSource: String
            if ((maskNumber and 8) != 0) {
                val counter = notifyIndex + 45
                cancelIndex = counter % 128
                newSource = model.source
                if (counter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                cancelIndex = (notifyIndex + 63) % 128
            } else {
                newSource = source
            }
            val newClassification: String
            // classification, birthcertno, dob and lastupdated have no parity check, so copying
            // them from model only moves the counters.
            if ((maskNumber and 16) != 0) {
                cancelIndex = (notifyIndex + 109) % 128
                newClassification = model.classification
                cancelIndex = (notifyIndex + 41) % 128
            } else {
                newClassification = classification
            }
            val newBirthcertno: Value
            if ((maskNumber and 32) != 0) {
                cancelIndex = (notifyIndex + 3) % 128
                newBirthcertno = model.birthcertno
                notifyIndex = (cancelIndex + 123) % 128
            } else {
                newBirthcertno = birthcertno
            }
            val newDob: Value
            if ((maskNumber and 64) != 0) {
                cancelIndex = (notifyIndex + 61) % 128
                newDob = model.dob
                notifyIndex = (cancelIndex + 77) % 128
            } else {
                newDob = dob
            }
            val newName: Value
            if ((maskNumber and 128) != 0) {
                val counter = cancelIndex + 43
                notifyIndex = counter % 128
                newName = model.name
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                notifyIndex = (cancelIndex + 23) % 128
            } else {
                newName = name
            }
            val newLastupdated: String
            if ((maskNumber and 256) != 0) {
                cancelIndex = (notifyIndex + 85) % 128
                newLastupdated = model.lastupdated
                notifyIndex = (cancelIndex + 33) % 128
            } else {
                newLastupdated = lastupdated
            }
            val newUnavailable: Boolean?
            if ((maskNumber and 512) != 0) {
                val counter = notifyIndex + 89
                cancelIndex = counter % 128
                newUnavailable = model.unavailable
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                cancelIndex = (notifyIndex + 107) % 128
            } else {
                newUnavailable = unavailable
            }
            val newError: Boolean?
            if ((maskNumber and 1024) != 0) {
                val counter = notifyIndex + 51
                cancelIndex = counter % 128
                newError = model.error
                if (counter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                cancelIndex = (notifyIndex + 125) % 128
            } else {
                newError = error
            }
            val counter = notifyIndex + 7
            cancelIndex = counter % 128
            // The copy is built in declaration order before the last two checks, so it is
            // discarded whenever either check throws.
            val copy = model.copy(
                    newLifestatus, newTob, newSex, newSource,
                    newClassification, newBirthcertno, newDob, newName,
                    newLastupdated, newUnavailable, newError)
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            // Since 128 is even, cancelIndex keeps counter's parity; once counter is odd,
            // cancelIndex + 65 is even, so this check never throws after the previous one passes.
            val finalCounter = cancelIndex + 65
            notifyIndex = finalCounter % 128
            if (finalCounter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }

            return copy
        }
    }
}
