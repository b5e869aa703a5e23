/*
 * Holds one housing ownership record whose fields are all nullable, decodable from JSON through
 * Moshi and passable between Android components as a Parcelable.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates this adapter at build time, and absent JSON keys become null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class HdbOwnershipModel(
    val source: String?,
    val classification: String?,
    val monthlyloaninstalment: DblValue?,
    val outstandingloanbalance: DblValue?,
    val lastupdated: String?,
    val dateofownershiptransfer: Value?,
    val unavailable: Boolean?,
    val error: Boolean?
) : Parcelable
