/*
 * Holds one ownership record as fifteen nullable fields and is marked for a Moshi-generated JSON
 * adapter. equals and hashCode walk the same fields in the same order, so records with matching
 * values compare equal and hash alike.
 */
package sg.zentanix.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HdbOwnershipModel() : Parcelable {

    /**
     * Every field starts as null, and both equals and hashCode treat null as an ordinary value
     * rather than failing on it.
     */
    private val termoflease: Value? = null
    private val dateofpurchase: Value? = null
    private val leasecommencementdate: Value? = null
    private val address: AddressModel? = null
    private val balanceloanrepayment: BalanceLoanRepaymentItem? = null
    private val originalloanrepayment: IntValue? = null
    private val hdbtype: Code? = null
    private val source: String? = null
    private val classification: String? = null
    private val monthlyloaninstalment: DblValue? = null
    private val outstandingloanbalance: DblValue? = null
    private val lastupdated: String? = null
    private val dateofownershiptransfer: Value? = null
    private val unavailable: Boolean? = null
    private val error: Boolean? = null

    /**
     * Checks identity first, then type, so null or any other class gives false. Each field is
     * compared with Kotlin's ==, which uses the field type's equals and counts two nulls as equal.
     * The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HdbOwnershipModel) return false

        if (termoflease != other.termoflease) return false
        if (dateofpurchase != other.dateofpurchase) return false
        if (leasecommencementdate != other.leasecommencementdate) return false
        if (address != other.address) return false
        if (balanceloanrepayment != other.balanceloanrepayment) return false
        if (originalloanrepayment != other.originalloanrepayment) return false
        if (hdbtype != other.hdbtype) return false
        if (source != other.source) return false
        if (classification != other.classification) return false
        if (monthlyloaninstalment != other.monthlyloaninstalment) return false
        if (outstandingloanbalance != other.outstandingloanbalance) return false
        if (lastupdated != other.lastupdated) return false
        if (dateofownershiptransfer != other.dateofownershiptransfer) return false
        if (unavailable != other.unavailable) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Folds each field's hash into a running total with multiplier 31, using 0 for null and
     * wrapping on Int overflow. For example, if the first two fields hash to 3 and 5, the total
     * becomes 31*3+5=98 before the later fields are folded in. A field added to equals must also
     * be added here, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = termoflease?.hashCode() ?: 0
        result = 31 * result + (dateofpurchase?.hashCode() ?: 0)
        result = 31 * result + (leasecommencementdate?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (balanceloanrepayment?.hashCode() ?: 0)
        result = 31 * result + (originalloanrepayment?.hashCode() ?: 0)
        result = 31 * result + (hdbtype?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (classification?.hashCode() ?: 0)
        result = 31 * result + (monthlyloaninstalment?.hashCode() ?: 0)
        result = 31 * result + (outstandingloanbalance?.hashCode() ?: 0)
        result = 31 * result + (lastupdated?.hashCode() ?: 0)
        result = 31 * result + (dateofownershiptransfer?.hashCode() ?: 0)
        result = 31 * result + (unavailable?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

}
