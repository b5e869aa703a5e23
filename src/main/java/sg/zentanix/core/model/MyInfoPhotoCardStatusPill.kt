/*
 * Holds a status pill's text and colour strings, read from JSON by Moshi and passed between
 * Android components as a Parcelable.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter skips the transient Int colour fields, so after parsing they stay null
 * until assigned.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MyInfoPhotoCardStatusPill(
    val value: String,
    val textColor: String,
    val backgroundColor: String,
    @Transient var textColorValue: Int? = null,
    @Transient var backgroundColorValue: Int? = null
) : Parcelable
