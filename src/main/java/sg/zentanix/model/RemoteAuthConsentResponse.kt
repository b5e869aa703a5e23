/*
 * Holds the consent screen data as a mutable, Parcelable data class that Moshi serializes through
 * a generated adapter; scope is the only nullable field.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class RemoteAuthConsentResponse(
    var loading: Boolean,
    var entityNameStr: String,
    var clientNameStr: String,
    var domainStr: String,
    var logoUrlStr: String,
    var contextStr: String,
    var scope: List<RemoteAuthScope>?,
    var termStr: String,
    var sentDataSuccess: Boolean
):Parcelable {
    /**
     * Always reports 0, meaning the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
