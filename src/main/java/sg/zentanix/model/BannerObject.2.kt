/*
 * Holds one banner's display data (button and text colours, alphas and texts, message, title,
 * storage reference and id), which a generated Moshi adapter decodes from JSON and which can be
 * passed between Android components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every primary-constructor property. The Moshi adapter needs both
 * Float alphas present, because they are non-null and have no defaults, while any missing String
 * field becomes null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BannerObject(
    val ctaButtonText: String?,
    val ctaColorDk: String?,
    val ctaColorLt: String?,
    val ctaButtonTextColorDk: String?,
    val ctaButtonTextColorLt: String?,
    val ctaButtonAlphaDk: Float,
    val ctaButtonAlphaLt: Float,
    val message: String?,
    val bgStorageRef: String?,
    val subText: String?,
    val title: String?,
    val txtColorDk: String?,
    val txtColorLt: String?,
    val uuid: String?
) : Parcelable {
    // Banner with default colours and button alphas
    constructor(): this("#000000",
        "#FFFFF5",
        null,
        null,
        null,
        0.5f,
        0.9f,
        null,
        null,
        null,
        null,
        null,
        null,
        "") {

    }

}
