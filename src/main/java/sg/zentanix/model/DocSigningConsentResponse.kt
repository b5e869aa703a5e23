/*
 * Five consent strings and a loading flag, all mutable, that Moshi can read from JSON and
 * Parcelize can write to a Parcel.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class DocSigningConsentResponse(
    var loading: Boolean,
    var docNameStr: String,
    var domainStr: String,
    var challengeCodeStr: String,
    var orgNameStr: String,
    var docHashStr: String
) : Parcelable
