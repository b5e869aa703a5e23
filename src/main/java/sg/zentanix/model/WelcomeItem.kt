/*
 * Holds a welcome item's image, played state, text pairs and fingerprint settings, passing
 * itemType to DashBoardBaseItem.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property to the Parcel, including the private
 * itemType.
 */
@Parcelize
data class WelcomeItem(
    private val itemType: Int,
    val imageResId: Int,
    var played: Boolean,
    var afterPlayText1: Pair<String, String>,
    var afterPlayText2: Pair<String, String>,
    var welcomeMessage: String,
    var fingerPrintEnableMsg: String,
    var fingerprintEnabled: Boolean
) : DashBoardBaseItem(itemType), Parcelable
