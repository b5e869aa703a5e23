/*
 * Converts JSON objects to and from SafeEntryQueryResponseVenueItem with Moshi. fromJson reads
 * each known key into a local variable through per-type adapters created once in the constructor.
 * It records in a bit mask which defaulted constructor parameters were seen, then builds the item
 * through the primary constructor or, when some were absent, through a defaults constructor found
 * by reflection and cached in constructorRef. Five properties outside the constructor are assigned
 * afterwards. toJson writes all sixteen keys in a fixed order and uses the key venueId for the
 * appId property.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every adapter field depends only on the Moshi instance passed here, so one adapter instance is
 * reused across all reads and writes.
 */
class SafeEntryQueryResponseVenueItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SafeEntryQueryResponseVenueItem>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * branch numbers in fromJson; keys not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("venueName", "venueId",
            "tenantId", "postalCode", "address", "tenantName", "distance", "count", "source",
            "checkInTime", "groupSubs", "displayName", "isFavourite", "isFirstLast", "listSize",
            "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "venueName")

    /**
     * One shared adapter per value type serves every field of that type; for example distance,
     * count, listSize and position all go through intAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "distance")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "checkInTime")

    private val nullableListOfSafeEntryCheckInFamilyMemberObjectAdapter:
            JsonAdapter<List<SafeEntryCheckInFamilyMemberObject>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SafeEntryCheckInFamilyMemberObject::class.java), emptySet(), "groupSubs")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isFavourite")

    /**
     * isFirstLast is the only boolean read with the boxed type, so it is the only one whose JSON
     * value may be null without an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstLast")

    @Volatile
    private var constructorRef: Constructor<SafeEntryQueryResponseVenueItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SafeEntryQueryResponseVenueItem)"

    /**
     * Keys may arrive in any order, and a repeated key overwrites the value read earlier.
     */
    override fun fromJson(reader: JsonReader): SafeEntryQueryResponseVenueItem {
        var venueName: String? = null
        var venueId: String? = null
        var tenantId: String? = null
        var postalCode: String? = null
        var address: String? = null
        var tenantName: String? = null
        // Defaulted primitives start at non-null placeholders because newInstance unboxes them for
        // int and long parameters, where a null argument would fail; the defaults constructor
        // ignores a placeholder whose mask bit is still set.
        var distance: Int? = 0
        var count: Int? = 0
        var source: String? = null
        var checkInTime: Long? = 0L
        var groupSubs: List<SafeEntryCheckInFamilyMemberObject>? = null
        var displayName: String? = null
        var isFavourite: Boolean? = null
        var isFirstLast: Boolean? = null
        // A separate flag is needed because an explicit JSON null for isFirstLast must overwrite
        // the item's value, while an absent key must leave that value unchanged.
        var isFirstLastSet = false
        var listSize: Int? = null
        var position: Int? = null
        // Each cleared bit marks a constructor parameter with a default value that was present
        var mask0 = -1
        // Bits 0 and 3 to 10 of mask0 match the defaulted constructor parameters in order. venueId
        // (bit 1) and tenantId (bit 2) have no default, so they are checked after the loop
        // instead.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    venueName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("venueName", "venueName", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                // The property is named appId while its JSON key is venueId, so the error reports
                // both names.
                1 -> venueId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appId", "venueId", reader)
                2 -> tenantId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tenantId", "tenantId", reader)
                3 -> {
                    postalCode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("postalCode", "postalCode", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    address = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    tenantName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tenantName", "tenantName", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    distance = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("distance", "distance", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    count = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("count", "count", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    source = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("source", "source", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    checkInTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("checkInTime", "checkInTime", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // groupSubs accepts an explicit null and still counts as present, which clears
                    // bit 10.
                    groupSubs = nullableListOfSafeEntryCheckInFamilyMemberObjectAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> displayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayName", "displayName", reader)
                12 -> isFavourite = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isFavourite", "isFavourite", reader)
                13 -> {
                    isFirstLast = nullableBooleanAdapter.fromJson(reader)
                    isFirstLastSet = true
                }
                14 -> listSize = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("listSize", "listSize", reader)
                15 -> position = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the input don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result: SafeEntryQueryResponseVenueItem
        // -2042 is -1 with bits 0 and 3 to 10 cleared (1+8+16+32+64+128+256+512+1024 = 2041). If
        // only postalCode were missing, bit 3 would stay set and mask0 would be -2034, which takes
        // the reflective path.
        if (mask0 == -2042) {
            // All parameters with defaults are present, so the constructor is called directly
            result = SafeEntryQueryResponseVenueItem (venueName as String,
                    venueId ?: throw Util.missingProperty("appId", "venueId", reader),
                    tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
                    postalCode as String, address as String, tenantName as String, distance as Int,
                    count as Int, source as String, checkInTime as Long, groupSubs)
        } else {
            // The synthetic defaults constructor fills in the parameters that were absent
            val localConstructor: Constructor<SafeEntryQueryResponseVenueItem> = this.constructorRef
                    ?: SafeEntryQueryResponseVenueItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask tells the defaults constructor which arguments to replace with
            // defaults, and the null fills the marker parameter.
            result = localConstructor.newInstance(venueName,
                    venueId ?: throw Util.missingProperty("appId", "venueId", reader),
                    tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
                    postalCode, address, tenantName, distance, count, source, checkInTime, groupSubs,
                    mask0, null)
        }

        // displayName, isFavourite, isFirstLast, listSize and position are not constructor
        // parameters. Each keeps the value the constructor gave it unless its key was read.
        return result.also {
            it.displayName = displayName ?: it.displayName
            it.isFavourite = isFavourite ?: it.isFavourite
            it.isFirstLast = if (isFirstLastSet) isFirstLast else it.isFirstLast
            it.listSize = listSize ?: it.listSize
            it.position = position ?: it.position
        }
    }

    /**
     * Writes every key on each call, including those that fromJson treats as optional, so reading
     * this output back supplies all defaulted parameters.
     */
    override fun toJson(writer: JsonWriter, value: SafeEntryQueryResponseVenueItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("venueName")
        stringAdapter.toJson(writer, value.venueName)
        writer.name("venueId")
        // appId is written under the key venueId, matching the name that fromJson reads.
        stringAdapter.toJson(writer, value.appId)
        writer.name("tenantId")
        stringAdapter.toJson(writer, value.tenantId)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("tenantName")
        stringAdapter.toJson(writer, value.tenantName)
        writer.name("distance")
        intAdapter.toJson(writer, value.distance)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("checkInTime")
        longAdapter.toJson(writer, value.checkInTime)
        writer.name("groupSubs")
        nullableListOfSafeEntryCheckInFamilyMemberObjectAdapter.toJson(writer, value.groupSubs)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value.isFavourite)
        writer.name("isFirstLast")
        nullableBooleanAdapter.toJson(writer, value.isFirstLast)
        writer.name("listSize")
        intAdapter.toJson(writer, value.listSize)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }
}
