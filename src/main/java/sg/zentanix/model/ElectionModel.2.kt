/*
 * Holds one election record that Moshi decodes from JSON and Android passes between components as
 * a Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so the generated adapter leaves missing JSON
 * keys null instead of failing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ElectionModel(
    val source: String? = null,
    val classification: String? = null,
    val pollingdistrict: Value? = null,
    val ageabv65indicator: Value? = null,
    val displayrecard: Value? = null,
    val displaypollcard: Value? = null,
    val serialno: Value? = null,
    val name: Value? = null,
    val lastupdated: String? = null,
    val unavailable: Boolean? = null,
    val error: Boolean? = null
) : Parcelable
