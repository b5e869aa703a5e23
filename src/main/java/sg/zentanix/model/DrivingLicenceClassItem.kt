package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import o.Table.Cell
import o.getColumnKey

/**
 * Represents each item of class object
 */
@getColumnKey(`INotificationSideChannel$Default` = true)
@Parcelize
data class DrivingLicenceClassItem(
    @Cell(INotificationSideChannel = "class")
    val classType: Value?,
    val issuedate : Value?
) : Parcelable
