/*
 * Holds a signing token's claims (document hash and name, signing reference, challenge, request
 * type, expiry and issue times, client name, nonce) as a Moshi JSON model that can also be passed
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must use
 * the same order: the constructor fields in declaration order, then app_launch_url last.
 * app_launch_url is outside the primary constructor, so the data class equals, hashCode, copy and
 * toString ignore it.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class DSAuthTokenPayload(
        val doc_hash: String?,
        val sign_ref: String?,
        val doc_name: String?,
        val challenge_code: String?,
        val req_type: String?,
        val exp: Long,
        val iat: Long,
        val client_name: String?,
        val nonce: String?,
        val client_fqdn: String? = decode(true, 228, 1, 20, charArrayOf()).intern()

) : Parcelable {

        /** dsauth: the address the signing request's app is opened at when it ends (the token's app_launch_url), where it names one. */
        var app_launch_url: String? = null

        /**
         * Reads values in exactly the order writeToParcel writes them, so any mismatch would shift
         * every later value. app_launch_url is set after delegation because it is not a
         * constructor parameter.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
                app_launch_url = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(doc_hash)
                parcel.writeString(sign_ref)
                parcel.writeString(doc_name)
                parcel.writeString(challenge_code)
                parcel.writeString(req_type)
                // exp and iat are written as non-null longs, so they are always present in the
                // parcel.
                parcel.writeLong(exp)
                parcel.writeLong(iat)
                parcel.writeString(client_name)
                parcel.writeString(nonce)
                parcel.writeString(client_fqdn)
                parcel.writeString(app_launch_url)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Naming the companion CREATOR lets the Android framework find it as the static CREATOR
         * field that Parcelable needs.
         */
        companion object CREATOR : Parcelable.Creator<DSAuthTokenPayload> {
                private const val CHAR_OFFSET = 129

                override fun createFromParcel(parcel: Parcel): DSAuthTokenPayload {
                        return DSAuthTokenPayload(parcel)
                }

                override fun newArray(size: Int): Array<DSAuthTokenPayload?> {
                        return arrayOfNulls(size)
                }

                // Shifts every char, rotates the result by rotation places and optionally reverses it.
                private fun decode(reverse: Boolean, shift: Int, rotation: Int, length: Int, chars: CharArray): String {
                        var result = CharArray(length)
                        // chars must hold at least length elements. Each char gets shift added and
                        // CHAR_OFFSET subtracted, so shift 130 moves every char up by one.
                        for (i in 0 until length) {
                                result[i] = chars[i] + shift
                                result[i] = result[i] - CHAR_OFFSET
                        }
                        // Rotates left: for "abcde" with rotation 2, copy[0..2) goes to the end
                        // and copy[2..5) to the front, giving "cdeab".
                        if (rotation > 0) {
                                val copy = CharArray(length)
                                System.arraycopy(result, 0, copy, 0, length)
                                val rest = length - rotation
                                System.arraycopy(copy, 0, result, rest, rotation)
                                System.arraycopy(copy, rotation, result, 0, rest)
                        }
                        // Reversal runs after rotation, so "cdeab" becomes "baedc".
                        if (reverse) {
                                val reversed = CharArray(length)
                                for (i in 0 until length) {
                                        reversed[i] = result[length - i - 1]
                                }
                                result = reversed
                        }
                        return String(result)
                }
        }
}
