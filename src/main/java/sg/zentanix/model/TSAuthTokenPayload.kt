/*
 * Holds the ten fields of a token payload. A Moshi-generated JSON adapter can read it, and Android
 * components can pass it to each other as a Parcelable. writeToParcel writes the fields in
 * declaration order, and Creator.createFromParcel reads them back in exactly that order, so the
 * two methods must change together. The companion sets a shared key when the class initializes,
 * and decodeString uses that key to compute the default for client_fqdn.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.squareup.moshi.JsonClass
import common.StringCipher

@JsonClass(generateAdapter = true)
data class TSAuthTokenPayload(
    val txn_id: String,
    val sign_ref: String,
    val txn_hash: String,
    val txn_instructions: String,
    val req_type: String,
    val exp: Long,
    val iat: Long,
    val client_name: String,
    val nonce: String,
    val client_fqdn: String? = decodeString(charArrayOf(), TextUtils.getCapsMode("", 0, 0)).intern()
) : Parcelable {

    /**
     * The static CREATOR field exposes this class, which rebuilds an instance from a parcel.
     */
    class Creator : Parcelable.Creator<TSAuthTokenPayload> {

        override fun createFromParcel(parcel: Parcel): TSAuthTokenPayload {
            // The !! is safe only because the constructor makes these eight strings non-null, so
            // writeToParcel never writes null into their slots.
            val string = parcel.readString()!!
            val string2 = parcel.readString()!!
            val string3 = parcel.readString()!!
            val string4 = parcel.readString()!!
            val string5 = parcel.readString()!!
            // exp and iat come between the fifth and sixth strings, which mirrors the writes of
            // the two longs.
            val readLong = parcel.readLong()
            val readLong2 = parcel.readLong()
            val string6 = parcel.readString()!!
            val string7 = parcel.readString()!!
            // There is no !! here because client_fqdn is nullable and may have been written as
            // null.
            val string8 = parcel.readString()
            return TSAuthTokenPayload(string, string2, string3, string4, string5, readLong, readLong2, string6, string7, string8)
        }

        override fun newArray(i: Int): Array<TSAuthTokenPayload?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.txn_id)
        parcel.writeString(this.sign_ref)
        parcel.writeString(this.txn_hash)
        parcel.writeString(this.txn_instructions)
        parcel.writeString(this.req_type)
        parcel.writeLong(this.exp)
        parcel.writeLong(this.iat)
        parcel.writeString(this.client_name)
        parcel.writeString(this.nonce)
        parcel.writeString(this.client_fqdn)
    }

    override fun toString(): String {
        return "TSAuthTokenPayload(txn_id=" + txn_id + ", sign_ref=" + sign_ref + "" + txn_hash +
            ", txn_instructions=" + txn_instructions + ", req_type=" + req_type + ", exp=" + exp + "" + iat +
            ", client_name=" + client_name + ", nonce=" + nonce + ", client_fqdn=" + client_fqdn + ")"
    }

    companion object {
        private var cipherKey: Long = 0L

        init {
            // Companion initializers run in textual order, so the key is set before CREATOR is
            // assigned and before any decodeString call.
            initCipherKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TSAuthTokenPayload> = Creator()

        @JvmStatic
        internal fun initCipherKey() {
            cipherKey = -6832311417614361706L
        }

        // Decodes an obfuscated string; the first four chars of the result are a seed and are dropped.
        private fun decodeString(encoded: CharArray, mode: Int): String {
            val chars = StringCipher.transform(cipherKey, encoded, mode)
            var i = 4
            while (i < chars.size) {
                // Each char is XORed with one of the four seed chars and with a step multiple of
                // the key, then cut to 16 bits. For example, i=6 uses chars[2] and 2*cipherKey.
                chars[i] = (chars[i].code.toLong() xor chars[i % 4].code.toLong() xor (i - 4).toLong() * cipherKey).toInt().toChar()
                i++
            }
            return String(chars, 4, chars.size - 4)
        }
    }
}
