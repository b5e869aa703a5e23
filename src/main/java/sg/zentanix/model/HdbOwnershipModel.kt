/*
 * Holds one ownership record as an immutable Parcelable value; most detail fields are nullable,
 * and the unavailable and error flags default to null.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type must
 * itself be parcelable.
 */
@Parcelize
data class HdbOwnershipModel(
        val termoflease : Value?,
        val dateofpurchase : Value?,
        val leasecommencementdate : Value?,
        val address: AddressModel,
        val balanceloanrepayment : BalanceLoanRepaymentItem?,
        val originalloanrepayment : IntValue?,
        val hdbtype: Code,
        val source: String,
        val classification: String,
        val monthlyloaninstalment : DblValue?,
        val outstandingloanbalance : DblValue?,
        val lastupdated: String,
        val dateofownershiptransfer : Value?,
        val unavailable: Boolean? = null,
        val error: Boolean? = null
) : Parcelable
