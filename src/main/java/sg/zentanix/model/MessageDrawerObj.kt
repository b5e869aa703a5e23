/*
 * Describes one message drawer: a three-character entryPoint switch string, an id, a fullscreen
 * flag and optional per-language content. showOnEntryPoint and isMessageDrawerDelayed turn
 * entryPoint and flags from the caller into booleans. getMessageDrawerInfoByLang picks the text
 * and falls back to en. writeToParcel and CREATOR share one field order.
 */
package sg.zentanix.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageDrawerObj(
    val entryPoint: String = "000",
    val id: String = "",
    val showFullscreen: Boolean = false,
    val messageContent: MessageDrawerContent? = null
) : Parcelable {

    // Each character of entryPoint enables the drawer for one combination of the two flags
    fun showOnEntryPoint(isQ: Boolean, isP: Boolean): Boolean {
        // Example: entryPoint "010" with isQ true and isP false returns true through index 1 only;
        // a shorter string leaves the missing positions false, and isQ false with isP true matches
        // no index.
        val onSplash = entryPoint.getOrNull(0)?.let { it == '1' && !isQ && !isP } ?: false
        val onDashboard = entryPoint.getOrNull(1)?.let { it == '1' && isQ && !isP } ?: false
        val onLogin = entryPoint.getOrNull(2)?.let { it == '1' && isQ && isP } ?: false
        return onSplash || onDashboard || onLogin
    }

    fun isMessageDrawerDelayed(intent: Intent, isAuth: Boolean, isSnapshotFragment: Boolean, forLoggedInUser: Boolean): Boolean {
        // These are plain substring tests on the whole URI, so the words may match anywhere in it.
        val uri = intent.data?.toString()
        val isQRScanActivity = uri?.contains("qrscan") ?: false
        val isQrLogin = uri?.contains("qrlogin") ?: false
        val isSGVerifyDeeplink = uri?.contains("sgverify") ?: false
        val isReferFriendDeeplink = intent.extras?.let { extras ->
            val navController = extras.getBundle("android-support-nav:controller:deepLinkExtras") ?: return@let false
            // Any exception while reading the nested bundle counts as not an inbox deep link.
            return@let try {
                navController.getString("deeplinkType") == "INBOX_DEEPLINK"
            } catch (_: Exception) {
                false
            }
        } ?: false
        val onLogin = forLoggedInUser && (entryPoint.getOrNull(1)?.let { it == '1' } ?: false)

        // The URI checks count only when isAuth is true, and the other three conditions apply
        // regardless.
        return (isAuth && (isQRScanActivity || isQrLogin || isSGVerifyDeeplink)) || isSnapshotFragment || isReferFriendDeeplink || onLogin
    }

    /**
     * Reads the content argument, not the messageContent field; an unlisted lang or an invalid
     * preferred entry falls through to en, and the result is null if en is also missing or
     * invalid.
     */
    fun getMessageDrawerInfoByLang(lang: String, content: MessageDrawerContent?): MessageDrawerInfo? {
        if (lang == "zh" && content?.zh?.isValid() == true) return content.zh
        if (lang == "ms" && content?.ms?.isValid() == true) return content.ms
        if (lang == "ta" && content?.ta?.isValid() == true) return content.ta
        if (content?.en?.isValid() == true) return content.en
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryPoint)
        parcel.writeString(id)
        parcel.writeInt(if (showFullscreen) 1 else 0)
        // The early return works because messageContent is the last field written.
        if (messageContent == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        messageContent.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageDrawerObj> {
        override fun createFromParcel(parcel: Parcel): MessageDrawerObj {
            return MessageDrawerObj(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MessageDrawerContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MessageDrawerObj?> {
            return arrayOfNulls(size)
        }
    }
}
