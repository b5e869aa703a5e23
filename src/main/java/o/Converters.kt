package o

import com.nimbusds.jose.jwk.JWK
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import sg.zentanix.model.SafeEntryCheckInFamilyMemberObject

/** Room's type converters for the columns that hold a key or a list: kept as JSON text. */
object Converters {
    private val groupSubsAdapter = Moshi.Builder().build().adapter<List<SafeEntryCheckInFamilyMemberObject>>(
        Types.newParameterizedType(List::class.java, SafeEntryCheckInFamilyMemberObject::class.java))

    /** The session key as its JSON form (private parts kept), or null. */
    @JvmStatic
    fun encode(key: JWK?): String? = key?.toJSONString()

    @JvmStatic
    fun decode(json: String?): JWK? = json?.let { JWK.parse(it) }

    /** The family members checked in with a venue, as a JSON array, or null. */
    @JvmStatic
    fun fromGroupSubs(groupSubs: List<SafeEntryCheckInFamilyMemberObject>?): String? =
        groupSubs?.let { groupSubsAdapter.toJson(it) }

    @JvmStatic
    fun toGroupSubs(json: String?): List<SafeEntryCheckInFamilyMemberObject>? =
        json?.let { groupSubsAdapter.fromJson(it) }
}
