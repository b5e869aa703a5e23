/*
 * Holds one child birth record that Android can pass between components as a Parcelable and that
 * Moshi reads from JSON through a generated adapter.
 */
package sg.zentanix.model

import android.os.Parcelable
import java.util.Comparator
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable; unavailable and error default to null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class ChildBirthRecordsModel(
    val lifestatus: Code?,
    val tob: Value?,
    val sex: Code?,
    val source: String?,
    val classification: String?,
    val birthcertno: Value?,
    val dob: Value?,
    val name: Value?,
    val lastupdated: String?,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable {

    /**
     * compareBy puts records whose dob or dob.value is null before all dated ones.
     */
    companion object {
        // Orders child birth records by date of birth.
        val comparator: Comparator<ChildBirthRecordsModel> = compareBy { it.dob?.value }
    }
}
