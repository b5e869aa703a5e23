/*
 * Holds one ownership record that Moshi can build from JSON through a generated adapter and
 * Android can pass between components as a Parcelable; every field may be absent, defaulting to
 * null or, for the two flags, false.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * Parcelize generates the parcel code from the constructor properties, so each nested property
 * type must itself be parcelable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HdbOwnershipModel(
    val termoflease: Value? = null,
    val dateofpurchase: Value? = null,
    val leasecommencementdate: Value? = null,
    val address: AddressModel? = null,
    val balanceloanrepayment: BalanceLoanRepaymentItem? = null,
    val originalloanrepayment: IntValue? = null,
    val hdbtype: Code? = null,
    val source: String? = null,
    val classification: String? = null,
    val monthlyloaninstalment: DblValue? = null,
    val outstandingloanbalance: DblValue? = null,
    val lastupdated: String? = null,
    val dateofownershiptransfer: Value? = null,
    val unavailable: Boolean? = false,
    val error: Boolean? = false
) : Parcelable
