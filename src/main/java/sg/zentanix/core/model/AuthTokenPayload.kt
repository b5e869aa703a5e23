package sg.zentanix.core.model

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTokenPayload(
    val req_type: String,
    val iat: Long,
    val client_name: String,
    val nonce: String,
    val auth_ref: String,
    val exp: Long,
    var qr: Int = 0,
    // 암호화된 기본값을 복호화하여 사용
    val client_fqdn: String? = decode(
        PointF.length(0f, 0f).compareTo(0f).toChar(),
        ViewConfiguration.getScrollDefaultDelay() shr 16,
        20 - (KeyEvent.getMaxKeyCode() shr 16)
    ).intern()
): AuthenticationBase {

    // authverify: what the verify screen reads of a request beyond its token claims: the
    // e-service's id (its shortcut login and analytics), the address that hands the user back to
    // the app that asked (an app link's login), and the reference of a login rebuilt from a
    // scanned QR code (used where auth_ref is blank). They travel in the parcel, after the claims.
    var client_identifier: String? = null
    var app_launch_url: String? = null
    var swk_qr_ref: String? = null

    /**
     * qr 접근자
     */
    override var qrType: Int
        get() = qr
        set(value) { qr = value }

    /**
     * 요청 시간 (밀리초 단위)
     */
    override val requestedTime: Long
        get() = iat * 1000

    /**
     * URL 접근자
     */
    override val URL: String
        get() = client_fqdn.orEmpty()

    /**
     * 만료 시간을 밀리초 단위로 반환 (getExpiryTime)
     */
    // exp is in seconds, so for example exp = 120 gives 120000 ms.
    override val expiryTime: Long?
        get() = exp * 1000

    /**
     * 만료 시간 체크 (isTimeExpired)
     */
    override fun isTimeExpired(currentTime: Long): Boolean {
        val expiryMs = expiryTime ?: return false
        // currentTime must be in milliseconds. An expiry equal to currentTime still counts as not
        // expired.
        return expiryMs < currentTime
    }

    /**
     * 표시용 이름 반환 (getDisplayName)
     */
    override fun getDisplayName(defaultName: String): String {
        return client_name
    }

    /**
     * 만료 플래그 설정 (아무 동작도 하지 않음)
     */
    override fun setIsExpiredFlag(isExpired: Boolean) {
    }

    /**
     * The write order must match the constructor argument order read in createFromParcel, so any
     * field change needs the same edit in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(req_type)
        parcel.writeLong(iat)
        parcel.writeString(client_name)
        parcel.writeString(nonce)
        parcel.writeString(auth_ref)
        parcel.writeLong(exp)
        parcel.writeInt(qr)
        parcel.writeString(client_fqdn)
        parcel.writeString(client_identifier)
        parcel.writeString(app_launch_url)
        parcel.writeString(swk_qr_ref)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val _k = 8370215777386720132L
        private val _t = charArrayOf(
            's', '\u6be5', '\ud765', '\u42e0', '\uae3e', '\u19e7', '\u8571', '\uf0f2', '\u5c47',
            '\uc7d4', '\u3349', '\u9edf', '\u0a43', '\u759a', '\ue15f', '\u4cd3', '\ub836', '\u23ea', '\u8f3b',
            '\ufaab'
        )

        /**
         * offset + length must not exceed the 20 entries of _t, or indexing throws.
         */
        private fun decode(seed: Char, offset: Int, length: Int): String {
            val res = CharArray(length)
            for (idx in 0 until length) {
                res[idx] = (_t[offset + idx].code.toLong() xor (idx * _k) xor seed.code.toLong()).toInt().toChar()
            }
            return String(res)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthTokenPayload> {
            override fun createFromParcel(parcel: Parcel): AuthTokenPayload {
                // Reads follow the writeToParcel order. client_fqdn is the only nullable string,
                // so it alone is read without a non-null assertion.
                return AuthTokenPayload(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()
                ).also {
                    it.client_identifier = parcel.readString()
                    it.app_launch_url = parcel.readString()
                    it.swk_qr_ref = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<AuthTokenPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
