/*
 * Holds one push notification message as a mutable data class that Moshi can build from JSON and
 * Android can pass through a Parcel. The generated JSON adapter reads and writes only the eight
 * message fields and skips the three @Transient fields, which then take their defaults. The Parcel
 * keeps all eleven fields in one fixed order, shared by the private Parcel constructor and
 * writeToParcel. equals, hashCode and toString handle the byte array by its content.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushNotificationMsg constructor(
    var messageId: String,
    var messageType: String?,
    var notifyMsgFlag: String?,
    var notifyMsg: String?,
    var msgFlag: String?,
    var passType: String?,
    var notifyMsgBytes: ByteArray?,
    var dataToBeSigned: String?,
    @Transient
    var consumed: Boolean = false,
    @Transient
    var timeStamp: Long = System.currentTimeMillis(),
    @Transient
    var notificationId: Int = 0
) : Parcelable {
    /**
     * Gives an empty messageId, nulls for every optional field, not consumed, notificationId 0 and
     * a timestamp taken when the object is built.
     */
    constructor() : this("", null, null, null, null, null, null, null, false, System.currentTimeMillis(), 0)

    /**
     * Reads must match writeToParcel field for field and type for type, or every later field is
     * misread. The !! holds because messageId is non-null when written. Any nonzero int reads back
     * as consumed.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createByteArray(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readInt(),
    )


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(messageType)
        dest.writeString(notifyMsgFlag)
        dest.writeString(notifyMsg)
        dest.writeString(msgFlag)
        dest.writeString(passType)
        // A null array is written with length -1, which createByteArray turns back into null.
        dest.writeByteArray(notifyMsgBytes)
        dest.writeString(dataToBeSigned)
        dest.writeInt(if (consumed) 1 else 0)
        // Carrying timeStamp keeps the original creation time; otherwise the rebuilt object would
        // get a fresh currentTimeMillis.
        dest.writeLong(timeStamp)
        dest.writeInt(notificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object under the name CREATOR to rebuild messages; newArray returns an
     * array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PushNotificationMsg> {
        override fun createFromParcel(parcel: Parcel): PushNotificationMsg {
            return PushNotificationMsg(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationMsg?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PushNotificationMsg(messageId=$messageId, messageType=$messageType, notifyMsgFlag=$notifyMsgFlag, notifyMsg=$notifyMsg, msgFlag=$msgFlag, passType=$passType, notifyMsgBytes=${notifyMsgBytes.contentToString()}, dataToBeSigned=$dataToBeSigned, consumed=$consumed, timeStamp=$timeStamp, notificationId=$notificationId)"
    }

    // The byte array is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PushNotificationMsg

        if (messageId != other.messageId) return false
        if (messageType != other.messageType) return false
        if (notifyMsgFlag != other.notifyMsgFlag) return false
        if (notifyMsg != other.notifyMsg) return false
        if (msgFlag != other.msgFlag) return false
        if (passType != other.passType) return false
        // Two null arrays count as equal, while null against any array does not.
        if (!notifyMsgBytes.contentEquals(other.notifyMsgBytes)) return false
        if (dataToBeSigned != other.dataToBeSigned) return false
        if (consumed != other.consumed) return false
        if (timeStamp != other.timeStamp) return false
        if (notificationId != other.notificationId) return false

        return true
    }

    /**
     * Fields are mixed in the same order as equals with factor 31, and each null adds 0.
     * contentHashCode keeps two messages that are equal by equals on the same hash.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (messageType?.hashCode() ?: 0)
        result = 31 * result + (notifyMsgFlag?.hashCode() ?: 0)
        result = 31 * result + (notifyMsg?.hashCode() ?: 0)
        result = 31 * result + (msgFlag?.hashCode() ?: 0)
        result = 31 * result + (passType?.hashCode() ?: 0)
        result = 31 * result + (notifyMsgBytes?.contentHashCode() ?: 0)
        result = 31 * result + (dataToBeSigned?.hashCode() ?: 0)
        result = 31 * result + consumed.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + notificationId
        return result
    }


}
