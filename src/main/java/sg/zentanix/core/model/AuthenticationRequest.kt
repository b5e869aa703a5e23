/*
 * Models an authentication request that carries push notification data and exposes it through
 * AuthenticationBase for display and expiry checks. It can be serialized to JSON through a
 * generated Moshi adapter and written to an Android Parcel. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must always change together. A nested
 * builder overlays fixed values onto a split-install session state.
 */
package sg.zentanix.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.squareup.moshi.JsonClass
import auth.SessionStateMerger

@JsonClass(generateAdapter = true)
data class AuthenticationRequest (

    @Transient
    var timeStamp: Long = System.currentTimeMillis(),

    /**
     * The message id associated with this request.
     */
    @Transient
    var messageId: String = "",

    /**
     * The type of the authentication request
     */
    @Transient
    var messageType: String? = "",

    /**
     * The data to be signed for authentication request.
     */
    @Transient
    var dataToBeSigned: String? = null,

    /**
     * The associated push notification data related to this request.
     */
    var notification_data: AuthNotificationData?,

    /**
     * Identifies whether the request has already processed.
     */
    @Transient
    var consumed: Boolean = false,

    /**
     * Identifies whether the requested has expired.
     */
    @Transient
    var expired: Boolean = false,

    @Transient
    var qr: Int = 0,

    /**
     * Request generated date and time
     */
    @Transient
    var requestedDateTime: Long = System.currentTimeMillis(),

    @Transient
    var flags: Int = 0,

    @Transient
    var url: String? = null,

    @Transient
    private var index : Int = 0,
): AuthenticationBase {

    /**
     * Unlike the defaults, both timestamps here start at 0L rather than the current time, and
     * notification data starts as null.
     */
    constructor() : this(0L, "", null, null, null, false, false, 0, 0L, 0, null, 0)

    /**
     * This is null whenever there is no notification data, and isTimeExpired relies on that.
     */
    override val expiryTime: Long? get() = notification_data?.expiry_time

    // authbase: the request as the PIN screen reads it (AuthenticationBase), from its own fields.
    override val requestedTime: Long get() = requestedDateTime
    override val URL: String get() = url.orEmpty()
    override var qrType: Int
        get() = qr
        set(value) { qr = value }

    /** The e-service that asks, or [defaultName] where the push names none. */
    override fun getDisplayName(defaultName: String): String = notification_data?.eservice_name.orEmpty().ifEmpty { defaultName }

    /** As the push screen marks it: expired once its expiry time is before [currentTime]; a request without notification data never expires. */
    override fun isTimeExpired(currentTime: Long): Boolean = expiryTime?.let { it < currentTime } ?: false

    /**
     * This only sets the flag; it does not compare any times.
     */
    override fun setIsExpiredFlag(isExpired: Boolean) {
        expired = isExpired
    }

    /**
     * The notification data is preceded by an int presence marker: 0 means null, and any other
     * value means its contents follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) AuthNotificationData.createFromParcel(parcel) else null,
        (parcel.readInt()) != 0,
        (parcel.readInt()) != 0,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<AuthenticationRequest> {
        override fun createFromParcel(parcel: Parcel): AuthenticationRequest {
            return AuthenticationRequest(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationRequest?> {
            return arrayOfNulls(size)
        }

        // This copies field by field, but notification_data is the same object reference, so
        // changes made through one request are seen by the copy.
        @JvmStatic
        fun AuthenticationRequest.duplicate(): AuthenticationRequest {
            return AuthenticationRequest(
                timeStamp,
                messageId,
                messageType,
                dataToBeSigned,
                notification_data,
                consumed,
                expired,
                qr,
                requestedDateTime,
                flags,
                url,
                index
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeStamp)
        parcel.writeString(messageId)
        parcel.writeString(messageType)
        parcel.writeString(dataToBeSigned)
        // Writes a marker of 1 followed by the data when it is present, or just a 0 when it is
        // absent, matching the read in the Parcel constructor.
        notification_data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (consumed) 1 else 0)
        parcel.writeInt(if (expired) 1 else 0)
        parcel.writeInt(qr)
        parcel.writeLong(requestedDateTime)
        // Uses this.flags because the flags parameter shadows the property.
        parcel.writeInt(this.flags)
        parcel.writeString(url)
        parcel.writeInt(index)
    }

    /**
     * Holds override values to apply to a SplitInstallSessionState; the nullable ones fall back to
     * the state's own values.
     */
    class SessionStateBuilder(
            private val sessionId: Int?,
            private val status: Int,
            private val errorCode: Int,
            private val bytesDownloaded: Long?,
            private val totalBytesToDownload: Long?,
            private val moduleNames: List<String>?,
            private val languages: List<String>?
    ):SessionStateMerger{

        private constructor() : this(null, 0, 0, null, null, null, null)

        /**
         * Status and errorCode always come from the builder. Every other value uses the builder's
         * value first, then the state's, then 0 or an empty list. For example, if sessionId is
         * null and the state's is 5, the result uses 5; if both are null, it uses 0.
         */
        override fun merge(state: SplitInstallSessionState?): SplitInstallSessionState {
            return SplitInstallSessionState.create(
                    sessionId ?: state?.sessionId() ?: 0,
                    status,
                    errorCode,
                    bytesDownloaded ?: state?.bytesDownloaded() ?: 0,
                    totalBytesToDownload ?: state?.totalBytesToDownload() ?: 0,
                    moduleNames ?: state?.moduleNames() ?: mutableListOf(),
                    languages ?: state?.languages() ?: mutableListOf(),
            )
        }
    }

}
