/*
 * Holds the app's update and maintenance settings: the minimum OS version, version info, nested
 * notice objects, a step-up time and a set of nullable kill switches. Moshi builds it from JSON,
 * and the hand-written Parcelable code passes it between Android components. writeToParcel and the
 * private Parcel constructor share one field order. Each nullable field is written as a presence
 * int (0 for null, 1 for present), followed by its value only when present.
 */
package sg.zentanix.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMaintenanceObject(
    val minOSVersion: Int = 0,
    val nonMandatory: List<Int>?,
    val versionCode: Int,
    val versionName: String?,
    val maintenance: MaintenanceObj?,
    val scamWarning: ScamWarningObj?,
    val preConsent: PreConsentObj?,
    val messageDrawer: MessageDrawerObj?,
    val stepUpDrawerReqSecs: Int?,
    val killSwitchEService: Boolean?,
    val killSwitchInbox: Boolean?,
    val killSwitchMyInfo: Boolean?,
    val killSwitchDocWallet: Boolean?,
    val killSwitchGovWallet: Boolean?,
    val killSwitchCdiProfile: Boolean?,
    val killSwitchInHumanDetection: Boolean?,
    val killSwitchTimerShakeDetection: Boolean?

) : Parcelable {
    /**
     * Builds a blank instance: versionCode -1, an empty list, an empty versionName, null nested
     * objects and null stepUpDrawerReqSecs, but every kill switch false rather than null.
     */
    constructor() : this(0, listOf(), -1, "", null, null, null, null, null, false, false, false, false, false, false, false, false)

    /**
     * Reads each value in exactly the order writeToParcel writes it, so any reordering or added
     * field must change both places.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let { p ->
            if (p.readInt() != 0) {
                // The size follows the presence flag, so [3, 5] arrives as 1, 2, 3, 5.
                val size = p.readInt()
                mutableListOf<Int>().apply {
                    repeat(size) {
                        add(p.readInt())
                    }
                }
            } else null
        },
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<MaintenanceObj>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<ScamWarningObj>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<PreConsentObj>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<MessageDrawerObj>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null, // stepUpDrawerReqSecs
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchEService
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchInbox
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchMyInfo
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchDocWallet
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchGovWallet
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchCdiProfile
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // killSwitchInHumanDetection
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null  // killSwitchTimerShakeDetection
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minOSVersion)
        // A null list writes only the 0 flag with no size, which the constructor reads back as
        // null.
        if (nonMandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nonMandatory.size)
            nonMandatory.forEach { parcel.writeInt(it) }
        }
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        if (maintenance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline; the constructor hands the same
            // parcel position to MaintenanceObj's creator.
            maintenance.writeToParcel(parcel, flags)
        }
        // The list order scamWarning, preConsent, messageDrawer must match the constructor's read
        // order, or objects land in the wrong fields.
        for (item in listOf(scamWarning, preConsent, messageDrawer)) {
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        // A null value writes only the 0 flag, so the reader must skip the value read when the
        // flag is 0.
        parcel.writeInt(if (stepUpDrawerReqSecs == null) 0 else 1)
        stepUpDrawerReqSecs?.let { parcel.writeInt(it) }
        // Write boolean fields
        parcel.writeInt(if (killSwitchEService == null) 0 else 1)
        // Booleans become ints after the flag: true writes 1, 1; false writes 1, 0; null writes 0.
        killSwitchEService?.let { parcel.writeInt(if (it) 1 else 0) }

        parcel.writeInt(if (killSwitchInbox == null) 0 else 1)
        killSwitchInbox?.let { parcel.writeInt(if (it) 1 else 0) }

        parcel.writeInt(if (killSwitchMyInfo == null) 0 else 1)
        killSwitchMyInfo?.let { parcel.writeInt(if (it) 1 else 0) }

        // The last five switches share one encoding and keep their declaration order, which the
        // constructor follows one by one.
        for (killSwitch in listOf(killSwitchDocWallet, killSwitchGovWallet, killSwitchCdiProfile,
                killSwitchInHumanDetection, killSwitchTimerShakeDetection)) {
            parcel.writeInt(if (killSwitch == null) 0 else 1)
            killSwitch?.let { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hands parcel decoding to the private constructor, which only this class can call.
     */
    class Creator : Parcelable.Creator<UpdateMaintenanceObject> {
        override fun createFromParcel(parcel: Parcel): UpdateMaintenanceObject {
            return UpdateMaintenanceObject(parcel)
        }

        override fun newArray(size: Int): Array<UpdateMaintenanceObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateMaintenanceObject> = Creator()
    }
}
