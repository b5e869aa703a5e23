/*
 * Converts RegistrationObject to and from a JSON object with Moshi, covering seven nullable string
 * properties and one required boolean. The constructor takes a string adapter and a boolean
 * adapter from the given Moshi instance. fromJson streams the object's names and matches each one
 * against a fixed option table by index. toJson writes all eight properties back in that same
 * order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationObjectJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationObject>() {

    /**
     * Option indices 0 to 7 are the branch numbers in fromJson's when, so reordering these names
     * without reordering the branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "ffid", "nric", "fullname", "dob", "myinfo", "uuid", "regRef", "isFacialBioOnboarding",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ffid")
    /**
     * Looked up as the primitive boolean type, so this property is handled as non-null.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isFacialBioOnboarding")

    override fun fromJson(reader: JsonReader): RegistrationObject {
        var ffid: String? = null
        var nric: String? = null
        var fullname: String? = null
        var dob: String? = null
        var myinfo: String? = null
        var uuid: String? = null
        var regRef: String? = null
        // Kept as Boolean? so a missing key can be told apart from false. For input such as
        // {"ffid":"a"} it stays null after the loop, and construction then throws missingProperty.
        var isFacialBioOnboarding: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> ffid = nullableStringAdapter.fromJson(reader)
                1 -> nric = nullableStringAdapter.fromJson(reader)
                2 -> fullname = nullableStringAdapter.fromJson(reader)
                3 -> dob = nullableStringAdapter.fromJson(reader)
                4 -> myinfo = nullableStringAdapter.fromJson(reader)
                5 -> uuid = nullableStringAdapter.fromJson(reader)
                6 -> regRef = nullableStringAdapter.fromJson(reader)
                // A JSON null here is rejected through unexpectedNull rather than defaulting to
                // false.
                7 -> isFacialBioOnboarding = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFacialBioOnboarding", "isFacialBioOnboarding", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing
        // adapter.
        reader.endObject()

        return RegistrationObject(
            ffid = ffid,
            nric = nric,
            fullname = fullname,
            dob = dob,
            myinfo = myinfo,
            uuid = uuid,
            regRef = regRef,
            isFacialBioOnboarding = isFacialBioOnboarding
                ?: throw Util.missingProperty("isFacialBioOnboarding", "isFacialBioOnboarding", reader),
        )
    }

    /**
     * Null strings are handed to the string adapter, so null properties are written as null or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RegistrationObject?) {
        if (value == null) {
            // This adapter itself refuses null; callers that need null support wrap it with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ffid"); nullableStringAdapter.toJson(writer, value.ffid)
        writer.name("nric"); nullableStringAdapter.toJson(writer, value.nric)
        writer.name("fullname"); nullableStringAdapter.toJson(writer, value.fullname)
        writer.name("dob"); nullableStringAdapter.toJson(writer, value.dob)
        writer.name("myinfo"); nullableStringAdapter.toJson(writer, value.myinfo)
        writer.name("uuid"); nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("regRef"); nullableStringAdapter.toJson(writer, value.regRef)
        writer.name("isFacialBioOnboarding"); booleanAdapter.toJson(writer, value.isFacialBioOnboarding)
        writer.endObject()
    }

    /**
     * Fixed label that names the handled type when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RegistrationObject)"
}
