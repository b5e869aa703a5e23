/*
 * Converts MyInfoPrefNotifObject to and from a JSON object with six all-lowercase keys, reading
 * and writing every field as a nullable string through one shared adapter. Reading matches each
 * key against a prebuilt options table by index, so the table order must match the branch numbers;
 * writing emits the same six keys in the same order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyInfoPrefNotifObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoPrefNotifObject>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list without renumbering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("profileupdatenotify",
                    "eservicerequestnotify",
                    "updatedby",
                    "updateddate",
                    "createdby",
                    "createddate")

    /**
     * The last argument only names a property for error messages; this single adapter serves all
     * six fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "profileUpdateNotify")

    override fun fromJson(reader: JsonReader): MyInfoPrefNotifObject {
        // Keys absent from the input leave their field null, so an empty object yields an instance
        // with all six fields null.
        var profileUpdateNotify: String? = null
        var eServiceRequestNotify: String? = null
        var updatedBy: String? = null
        var updatedDate: String? = null
        var createdBy: String? = null
        var createdDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that branch must consume both
            // the name and its value to keep the reader aligned on the next pair.
            when (reader.selectName(options)) {
                0 -> profileUpdateNotify = nullableStringAdapter.fromJson(reader)
                1 -> eServiceRequestNotify = nullableStringAdapter.fromJson(reader)
                2 -> updatedBy = nullableStringAdapter.fromJson(reader)
                3 -> updatedDate = nullableStringAdapter.fromJson(reader)
                4 -> createdBy = nullableStringAdapter.fromJson(reader)
                5 -> createdDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyInfoPrefNotifObject(
                profileUpdateNotify = profileUpdateNotify,
                eServiceRequestNotify = eServiceRequestNotify,
                updatedBy = updatedBy,
                updatedDate = updatedDate,
                createdBy = createdBy,
                createdDate = createdDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyInfoPrefNotifObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields go to the string adapter rather than being omitted here, so whether a null
        // key appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("profileupdatenotify")
        nullableStringAdapter.toJson(writer, value_.profileUpdateNotify)
        writer.name("eservicerequestnotify")
        nullableStringAdapter.toJson(writer, value_.eServiceRequestNotify)
        writer.name("updatedby")
        nullableStringAdapter.toJson(writer, value_.updatedBy)
        writer.name("updateddate")
        nullableStringAdapter.toJson(writer, value_.updatedDate)
        writer.name("createdby")
        nullableStringAdapter.toJson(writer, value_.createdBy)
        writer.name("createddate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyInfoPrefNotifObject)"
}
