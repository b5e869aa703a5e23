/*
 * Converts PreRegistrationObject to and from a JSON object whose eight keys all hold nullable
 * strings. fromJson reads the keys in any order into local variables, matches each name against a
 * prebuilt options table whose positions select the when branch, and builds the object once the
 * closing brace is consumed. toJson writes the eight keys in a fixed order. Both directions share
 * one String? adapter, taken from the Moshi instance at construction.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PreRegistrationObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRegistrationObject>() {
    /**
     * Positions here must line up with the when branches in fromJson: index 0 is "nric" and index
     * 7 is "jwt". Reordering this list without updating those branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("nric", "softToken2FARegMode", "fullname", "dob",
        "myinfo", "isamAccessToken", "uuid", "jwt")

    /**
     * This single adapter is reused for every field; "nric" is just the field name passed to the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nric")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PreRegistrationObject").append(')') }

    override fun fromJson(reader: JsonReader): PreRegistrationObject {
        // Every field starts as null, so a key missing from the input gives null, the same as an
        // explicit JSON null.
        var nric: String? = null
        var softToken2FARegMode: String? = null
        var fullname: String? = null
        var dob: String? = null
        var myinfo: String? = null
        var isamAccessToken: String? = null
        var uuid: String? = null
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key is repeated, each read overwrites the earlier value, so the last
                // occurrence wins.
                0 -> nric = nullableStringAdapter.fromJson(reader)
                1 -> softToken2FARegMode = nullableStringAdapter.fromJson(reader)
                2 -> fullname = nullableStringAdapter.fromJson(reader)
                3 -> dob = nullableStringAdapter.fromJson(reader)
                4 -> myinfo = nullableStringAdapter.fromJson(reader)
                5 -> isamAccessToken = nullableStringAdapter.fromJson(reader)
                6 -> uuid = nullableStringAdapter.fromJson(reader)
                7 -> jwt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PreRegistrationObject(
            nric = nric,
            softToken2FARegMode = softToken2FARegMode,
            fullname = fullname,
            dob = dob,
            myinfo = myinfo,
            isamAccessToken = isamAccessToken,
            uuid = uuid,
            jwt = jwt
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreRegistrationObject?) {
        // A null object is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether such a pair is emitted or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("nric")
        nullableStringAdapter.toJson(writer, value_.nric)
        writer.name("softToken2FARegMode")
        nullableStringAdapter.toJson(writer, value_.softToken2FARegMode)
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value_.fullname)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, value_.dob)
        writer.name("myinfo")
        nullableStringAdapter.toJson(writer, value_.myinfo)
        writer.name("isamAccessToken")
        nullableStringAdapter.toJson(writer, value_.isamAccessToken)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("jwt")
        nullableStringAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
