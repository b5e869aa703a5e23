package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * status becomes "active" only when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class RemoteAuthScope(

    val code: String,

    val desc: String,

    val status: String = "active",

)
