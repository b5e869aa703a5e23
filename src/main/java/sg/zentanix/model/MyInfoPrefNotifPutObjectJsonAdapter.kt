/*
 * Reads and writes MyInfoPrefNotifPutObject as a JSON object with two lowercase keys. One
 * nullable-string adapter from Moshi handles both fields. fromJson maps each key through its
 * position in options and ignores unknown keys. toJson writes both keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyInfoPrefNotifPutObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyInfoPrefNotifPutObject>() {

    /**
     * The position of each name is the index selectName returns, so it must match the 0 and 1
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "profileupdatenotify",
        "eservicerequestnotify"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "profileUpdateNotify"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("MyInfoPrefNotifPutObject")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MyInfoPrefNotifPutObject {
        // A key that is absent leaves its field null. If a key repeats, its last value wins.
        var profileUpdateNotify: String? = null
        var eServiceRequestNotify: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profileUpdateNotify = nullableStringAdapter.fromJson(reader)
                1 -> eServiceRequestNotify = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MyInfoPrefNotifPutObject(
            profileUpdateNotify = profileUpdateNotify,
            eServiceRequestNotify = eServiceRequestNotify
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MyInfoPrefNotifPutObject?
    ) {
        // Only non-null objects can be written here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("profileupdatenotify")
        nullableStringAdapter.toJson(writer, value.profileUpdateNotify)

        writer.name("eservicerequestnotify")
        nullableStringAdapter.toJson(writer, value.eServiceRequestNotify)

        writer.endObject()
    }
}
