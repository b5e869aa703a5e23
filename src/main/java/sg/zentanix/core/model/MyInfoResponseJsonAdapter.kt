package sg.zentanix.core.model

import auth.EmptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class MyInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoResponse>() {
    /**
     * This order must match the indices handled in readResponse; reordering would route values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consent",
            "financial", "persondata", "imgresource")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::
            class.java, EmptySet.INSTANCE, "consent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, EmptySet.INSTANCE,
                    "financial")

    private val listOfMyInfoCardAdapter: JsonAdapter<List<MyInfoCard>> =
            moshi.adapter(Types.newParameterizedType(
            List::class.java, MyInfoCard::class.java), EmptySet.INSTANCE,
                    "persondata")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), EmptySet.INSTANCE,
                    "imgresource")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MyInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MyInfoResponse = reader.readResponse()

    override fun toJson(writer: JsonWriter, value: MyInfoResponse?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; nullSafe() is the way to allow
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consent")
        stringAdapter.toJson(writer, value.consent)
        writer.name("financial")
        nullableBooleanAdapter.toJson(writer, value.financial)
        writer.name("persondata")
        listOfMyInfoCardAdapter.toJson(writer, value.persondata)
        writer.name("imgresource")
        listOfStringAdapter.toJson(writer, value.imgresource)
        writer.endObject()
    }

    private fun JsonReader.readResponse(): MyInfoResponse {
        beginObject()
        var consent: String? = null
        var financial: Boolean? = null
        var persondata: List<MyInfoCard>? = null
        var imgresource: List<String>? = null

        while (hasNext()) {
            // Indices follow the order of the names in options; -1 is an unknown name.
            when (selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped before the next key.
                    skipName()
                    skipValue()
                }
                // An explicit JSON null for a required field fails here, before the object ends. A
                // repeated key overwrites the earlier value.
                0 -> consent = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("consent",
                        "consent", this)
                1 -> financial = nullableBooleanAdapter.fromJson(this)
                2 -> persondata = listOfMyInfoCardAdapter.fromJson(this) ?: throw Util.unexpectedNull("persondata",
                        "persondata", this)
                3 -> imgresource = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull("imgresource",
                        "imgresource", this)
            }
        }
        endObject()

        // Required fields are checked only after the whole object is read; consent, persondata and
        // imgresource throw when absent, while financial stays null.
        return MyInfoResponse(
                consent = consent ?: throw Util.missingProperty("consent",
                        "consent", this),
                financial = financial,
                persondata = persondata ?: throw Util.missingProperty("persondata",
                        "persondata", this),
                imgresource = imgresource ?: throw Util.missingProperty("imgresource",
                        "imgresource", this)
        )
    }
}
