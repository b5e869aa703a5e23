/*
 * Converts PushNotificationMsg values to and from JSON objects for Moshi. fromJson reads keys in
 * any order into local variables, matching each name against the options table and handing the
 * value to one of three delegate adapters, then builds the message after the object is closed.
 * toJson writes the same eight properties in a fixed order through the same delegates. messageId
 * is the only required property, and every other property may be absent or null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction, to look up the delegate adapters stored in
 * the fields below.
 */
class PushNotificationMsgJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationMsg>() {
        @Volatile
        private var constructorRef: Constructor<PushNotificationMsg>? = null

        /**
         * The position of each name in this list is the index that selectName returns, so the when
         * branches in fromJson depend on this order. For example, the key "notifyMsgBytes" yields
         * 6. Reordering names here without renumbering the branches would put values into the
         * wrong properties.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("messageId", "messageType", "notifyMsgFlag", "notifyMsg", "msgFlag", "passType", "notifyMsgBytes", "dataToBeSigned")

        private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

        /**
         * This is the same String lookup as stringAdapter, but its null results are kept. It
         * serves the six optional string properties.
         */
        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "messageType")

        private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(ByteArray::class.java, emptySet(), "notifyMsgBytes")


        override fun fromJson(reader: JsonReader): PushNotificationMsg {
            reader.beginObject()
            // All locals start as null, so a key absent from the input stays null. If a key
            // appears twice, the later value overwrites the earlier one.
            var messageId: String? = null
            var messageType: String? = null
            var notifyMsgFlag: String? = null
            var notifyMsg: String? = null
            var msgFlag: String? = null
            var passType: String? = null
            var notifyMsgBytes: ByteArray? = null
            var dataToBeSigned: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    // An explicit JSON null for messageId fails here as soon as it is read.
                    0 -> messageId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                    1 -> messageType = this.nullableStringAdapter.fromJson(reader)
                    2 -> notifyMsgFlag = this.nullableStringAdapter.fromJson(reader)
                    3 -> notifyMsg = this.nullableStringAdapter.fromJson(reader)
                    4 -> msgFlag = this.nullableStringAdapter.fromJson(reader)
                    5 -> passType = this.nullableStringAdapter.fromJson(reader)
                    6 -> notifyMsgBytes = this.nullableByteArrayAdapter.fromJson(reader)
                    7 -> dataToBeSigned = this.nullableStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // endObject runs before the message is built, so a missing messageId is reported only
            // after the whole object has been consumed.
            reader.endObject()
            return PushNotificationMsg(
                    messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                    messageType = messageType,
                    notifyMsgFlag = notifyMsgFlag,
                    notifyMsg = notifyMsg,
                    msgFlag = msgFlag,
                    passType = passType,
                    notifyMsgBytes = notifyMsgBytes,
                    dataToBeSigned = dataToBeSigned
            )
        }

        override fun toJson(writer: JsonWriter, msg: PushNotificationMsg?) {
            if (msg == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            // Names are written in the same order as the options table. For null values, whether
            // the name appears at all depends on the writer's serializeNulls setting.
            writer.name("messageId")
            this.stringAdapter.toJson(writer, msg.messageId)
            writer.name("messageType")
            this.nullableStringAdapter.toJson(writer, msg.messageType)
            writer.name("notifyMsgFlag")
            this.nullableStringAdapter.toJson(writer, msg.notifyMsgFlag)
            writer.name("notifyMsg")
            this.nullableStringAdapter.toJson(writer, msg.notifyMsg)
            writer.name("msgFlag")
            this.nullableStringAdapter.toJson(writer, msg.msgFlag)
            writer.name("passType")
            this.nullableStringAdapter.toJson(writer, msg.passType)
            writer.name("notifyMsgBytes")
            this.nullableByteArrayAdapter.toJson(writer, msg.notifyMsgBytes)
            writer.name("dataToBeSigned")
            this.nullableStringAdapter.toJson(writer, msg.dataToBeSigned)
            writer.endObject()
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(PushNotificationMsg)"
        }
    }
