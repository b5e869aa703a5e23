package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import o.Table.Cell
import com.squareup.moshi.JsonClass

/**
 * Represents each item of class object
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DrivingLicenceClassItem(
    @Cell(INotificationSideChannel = "class")
    val classType: Value?,
    val issuedate : Value?
) : Parcelable
