package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import auth.DateParser
import com.squareup.moshi.JsonClass
import auth.StringOrder

@JsonClass(generateAdapter = true)
class ChildBirthRecordsModel(
    val tob: Value?,

    val birthcertno: Value?,

    val dob: Value?,

    val name: Value?
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them (name, dob, tob, birthcertno), not in
     * constructor order. The named arguments keep each value with its field, so both methods must
     * change together.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readParcelable(Value::class.java.classLoader),

        dob = parcel.readParcelable(Value::class.java.classLoader),

        tob = parcel.readParcelable(Value::class.java.classLoader),

        birthcertno = parcel.readParcelable(Value::class.java.classLoader)
    )

    // Required for Parcelable
    override fun describeContents(): Int {
        return 0
    }

    // Required for Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in the Parcel constructor, or the values land in the
        // wrong fields.
        parcel.writeParcelable(name, flags)

        parcel.writeParcelable(dob, flags)

        parcel.writeParcelable(tob, flags)

        parcel.writeParcelable(birthcertno, flags)
    }

    companion object {
        // Required for Parcelable CREATOR
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildBirthRecordsModel> {
            override fun createFromParcel(parcel: Parcel): ChildBirthRecordsModel {
                return ChildBirthRecordsModel(parcel)
            }

            override fun newArray(size: Int): Array<ChildBirthRecordsModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * [compareRecords] orders two birth records as follows
         * 1) Records with a date or time of birth come before records with neither
         * 2) Records with neither are ordered by Birth Certificate Number, then Child Name
         * 3) Records with both dates are ordered by Date-of-Birth (with Time of Birth when both have one);
         *    on the same day a record with a Time of Birth comes first
         * 4) Remaining ties are ordered by Child Name
         */
        private fun compareRecords(lhs: ChildBirthRecordsModel, rhs: ChildBirthRecordsModel): Int {
            val date1 = lhs.dob?.value
            val date2 = rhs.dob?.value

            val time1 = lhs.tob?.value
            val time2 = rhs.tob?.value

            // Both presence checks run before any parsing, so a record with neither date nor time
            // never reaches DateParser.
            if (date2.isNullOrBlank() && time2.isNullOrBlank()) {
                if (!date1.isNullOrBlank() || !time1.isNullOrBlank()) {
                    return 1
                }
            }

            if (date1.isNullOrBlank() && time1.isNullOrBlank()) {
                if (!date2.isNullOrBlank() || !time2.isNullOrBlank()) {
                    return -1
                }
                // Neither record has a date or time of birth, compare birth certificate numbers
                return StringOrder.compareNullable(lhs.birthcertno?.value, rhs.birthcertno?.value).takeIf { it != 0 }
                    // Otherwise compare names
                    ?: StringOrder.compareNullable(lhs.name?.value, rhs.name?.value)
            }

            if (!date1.isNullOrBlank() && !time1.isNullOrBlank() && !date2.isNullOrBlank() && !time2.isNullOrBlank()) {
                // An unparseable date or time becomes 0L, which sorts it as the earliest instant.
                // If both fail, they tie at 0 and the names decide.
                val dob1 = DateParser.parseDate(date1, time1)?.time ?: 0L
                val dob2 = DateParser.parseDate(date2, time2)?.time ?: 0L

                return dob1.compareTo(dob2).takeIf { it != 0 }
                    // Otherwise compare names
                    ?: StringOrder.compareNullable(lhs.name?.value, rhs.name?.value)
            }

            // Reached when both records have a date but at most one has a time. Comparing by day
            // alone keeps the time from deciding the order.
            if (!date1.isNullOrBlank() && !date2.isNullOrBlank()) {
                val day1 = DateParser.parseDateOnly(date1)?.time ?: 0L
                val day2 = DateParser.parseDateOnly(date2)?.time ?: 0L

                val result = day1.compareTo(day2)
                if (result != 0) {
                    return result
                }
                if (time1.isNullOrBlank() && time2.isNullOrBlank()) {
                    return StringOrder.compareNullable(lhs.name?.value, rhs.name?.value)
                }
                // On the same day, the record with a time of birth comes first
                return if (time1.isNullOrBlank()) 1 else -1
            }

            // Reached when a record has a time but no date, so only the names decide.
            return StringOrder.compareNullable(lhs.name?.value, rhs.name?.value)
        }
    }
}
