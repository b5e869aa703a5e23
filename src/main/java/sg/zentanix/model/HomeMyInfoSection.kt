/*
 * Holds one home-screen section as an integer type from the companion constants, an optional card,
 * an optional error code and two mutable display flags, parcelable for passing between Android
 * components.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.zentanix.core.model.MyInfoCard

@Parcelize
data class HomeMyInfoSection(
    val type: Int,
    val myInfoCard: MyInfoCard? = null,
    val errorCode: String? = null,
    var shown: Boolean? = null,
    var errorState: Boolean = false
) : Parcelable {
    // Copies this section together with its card.
    fun copy(): HomeMyInfoSection {
        // A null card stays null; a present one goes through MyInfoCard.duplicate before the new
        // section receives it.
        val card = myInfoCard?.let { MyInfoCard.duplicate(it) }
        return HomeMyInfoSection(
            this.type, card, this.errorCode, this.shown, this.errorState
        )
    }

    companion object {
        const val TYPE_IDENTITY_WALLET_DATA = 11
        const val TYPE_IDENTITY_WALLET_ERROR = 12
        const val TYPE_IDENTITY_WALLET_MYINFO_LOADING = 10
        const val TYPE_MYINFO_DATA = 21
        const val TYPE_MYINFO_ERROR = 22
        const val TYPE_MYINFO_KILL_SWITCH = 24
        const val TYPE_MYINFO_NO_MYINFO = 25
    }
}
