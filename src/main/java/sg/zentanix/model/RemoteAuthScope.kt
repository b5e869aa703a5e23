/*
 * Holds one permission scope with code and description. Status defaults to "active", and instances
 * are Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RemoteAuthScope(

    val code: String,

    val desc: String,

    val status: String = "active",

) : Parcelable
