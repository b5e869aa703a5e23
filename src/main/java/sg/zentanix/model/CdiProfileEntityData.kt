/*
 * Parcelable record of a UEN, category id, data string and timestamp, with parcel code from
 * @Parcelize.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CdiProfileEntityData(val uen: String, val categoryId: Int, val data: String, val timestamp: Long) : Parcelable
