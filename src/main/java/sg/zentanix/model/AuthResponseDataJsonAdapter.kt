/*
 * Converts AuthResponseData to and from a JSON object with the keys pushNotifData, nodeid and
 * messageid. The nested message goes through a PushNotificationMsg adapter, and both ids share one
 * String adapter, all taken from the Moshi instance at construction. fromJson accepts the keys in
 * any order, skips unknown ones and fails when pushNotifData is null or absent. toJson writes the
 * three keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for AuthResponseData
 */
class AuthResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponseData>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order, so reordering the names
     * would misroute the fields in fromJson.
     */
    private val options = JsonReader.Options.of(
        "pushNotifData", "nodeid", "messageid"
    )

    private val pushNotificationMsgAdapter = moshi.adapter<PushNotificationMsg>(PushNotificationMsg::class.java, emptySet(), "pushnotificationdata")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nodeid")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthResponseData)"
    }

    override fun fromJson(reader: JsonReader): AuthResponseData {
        var pushnotificationdata: PushNotificationMsg? = null
        var nodeid: String? = null
        var messageid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once instead of leaving the field unset.
                0 -> pushnotificationdata = pushNotificationMsgAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushnotificationdata", "pushNotifData", reader)

                1 -> nodeid = nullableStringAdapter.fromJson(reader)

                2 -> messageid = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Index -1 marks a name outside the options, so both the name and its value
                    // are consumed to move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins, and a missing pushNotifData throws only after the
        // whole object has been read.
        return AuthResponseData(
            pushnotificationdata = pushnotificationdata
                ?: throw Util.missingProperty("pushnotificationdata", "pushNotifData", reader),
            nodeid = nodeid,
            messageid = messageid
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pushNotifData")
        pushNotificationMsgAdapter.toJson(writer, value.pushnotificationdata)
        writer.name("nodeid")
        nullableStringAdapter.toJson(writer, value.nodeid)
        writer.name("messageid")
        nullableStringAdapter.toJson(writer, value.messageid)
        writer.endObject()
    }
}
