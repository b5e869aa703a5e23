/*
 * Holds the text, colour, alpha, link and image settings for one banner, each with a default, so
 * it can be read from JSON by Moshi and handed between Android components as a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills any field missing from the JSON with the default given here.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class BannerObject(
    // specifies color of banner
    val bgColorDk: String = "#D3D3D3",
    // specifies color of banner
    val bgColorLt: String = "#323232",
    val ctaButtonAction: String = "",
    val ctaButtonText: String = "",
    val ctaColorDk: String = "#3284D9",
    val ctaColorLt: String = "#3284D9",
    val ctaButtonTextColorDk: String = "#000000",
    val ctaButtonTextColorLt: String = "#FFFFFF",
    val ctaButtonAlphaDk: Float = 0F,
    val ctaButtonAlphaLt: Float = 0F,
    val message: String = "",
    val bgStorageRef: String = "",
    val subText: String = "",
    val title: String = "",
    val txtColorDk: String = "#000000",
    val txtColorLt: String = "#FFFFFF",
    val uuid: String = "",
): Parcelable {
    /**
     * These counters live on the companion, so they are shared by all instances and are neither
     * parcelled nor part of the JSON.
     */
    companion object {
        private var primaryCounter: Int = 1
        private var secondaryCounter: Int = 0
    }

}
