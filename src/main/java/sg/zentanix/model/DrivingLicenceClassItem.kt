package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents each item of class object
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class DrivingLicenceClassItem(
    @Json(name = "class")
    val classType: Value?,
    val issuedate : Value?
) : Parcelable
