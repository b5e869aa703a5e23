/*
 * Holds one sponsored child's nric, date of birth and name as nullable Value wrappers, parcelable
 * and with a generated Moshi JSON adapter. A private comparison orders two records by reading the
 * strings inside those wrappers. It passes text comparisons to ValueComparator and date strings to
 * DateParser.
 */
package sg.zentanix.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass
import util.DateParser
import util.ValueComparator

/**
 * Every field defaults to null, so a record can be built with no arguments.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class SponsoredChildrenRecordsModel(
        val nric: Value? = null,
        val dob: Value? = null,
        val name: Value? = null
) : Parcelable {

    companion object {
        /**
         * Returns a negative, zero or positive Int, like a Comparator. A null dob and a blank one
         * such as "  " are treated the same.
         */
        private fun compareRecords(
                sponsoredChildrenRecordsModel: SponsoredChildrenRecordsModel,
                sponsoredChildrenRecordsModel1: SponsoredChildrenRecordsModel
        ): Int {
            val dob1 =
                    sponsoredChildrenRecordsModel.dob?.value

            val dob2 =
                    sponsoredChildrenRecordsModel1.dob?.value

            // A record with a date of birth sorts after one without. Records without one
            // compare by nric, records with one by date; ties are broken by name.
            if (!dob1.isNullOrBlank() && dob2.isNullOrBlank()) return 1

            if (!dob2.isNullOrBlank() && dob1.isNullOrBlank()) return -1

            if (dob1.isNullOrBlank() && dob2.isNullOrBlank()) {
                val nricCompare =
                        ValueComparator.compare(
                                sponsoredChildrenRecordsModel.nric?.value,
                                sponsoredChildrenRecordsModel1.nric?.value
                        )

                // Only when the nrics compare equal does name decide the order.
                return if (nricCompare == 0) {
                    ValueComparator.compare(
                            sponsoredChildrenRecordsModel.name?.value,
                            sponsoredChildrenRecordsModel1.name?.value
                    )
                } else {
                    nricCompare
                }
            } else if (!dob1.isNullOrBlank() && !dob2.isNullOrBlank()) {
                val dateFormat1 =
                        DateParser.parse(dob1)

                val dateFormat2 =
                        DateParser.parse(dob2)

                // A date DateParser cannot parse counts as 0L. Two unparseable dates then tie and
                // fall through to name. An unparseable date against one with a positive time gives
                // a negative result.
                val dateCompare = (dateFormat1?.time ?: 0L).compareTo(
                        dateFormat2?.time
                                ?: 0L
                )

                return if (dateCompare == 0) {
                    ValueComparator.compare(
                            sponsoredChildrenRecordsModel.name?.value,
                            sponsoredChildrenRecordsModel1.name?.value
                    )
                } else {
                    dateCompare
                }
            }

            return ValueComparator.compare(
                    sponsoredChildrenRecordsModel.name?.value,
                    sponsoredChildrenRecordsModel1.name?.value
            )
        }
    }
}
