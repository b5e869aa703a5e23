/*
 * Converts InboxTopicLatestMessage to and from JSON with Moshi, mapping snake_case keys to
 * constructor parameters. fromJson reads keys in any order into locals and clears a bitmask bit
 * for each defaulted parameter it sees. If every defaulted parameter was present it calls the
 * primary constructor; otherwise it calls a cached reflective defaults constructor. toJson writes
 * all eight keys in a fixed order.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class InboxTopicLatestMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxTopicLatestMessage>() {
  /**
   * Key order fixes the indices selectName returns, which the when branches in fromJson match;
   * localFlags is read and written under its Kotlin name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg_id", "sender_id",
      "sender_name", "sender_logo_small", "title", "short_msg", "created_date", "localFlags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "senderId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "localFlags")

  /**
   * Defaults constructor, looked up on first reflective use and then reused; concurrent first
   * calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<InboxTopicLatestMessage>? = null

  /**
   * Capacity 45 is the built length: 21 prefix characters, 23 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("InboxTopicLatestMessage").append(')') }

  override fun fromJson(reader: JsonReader): InboxTopicLatestMessage {
    var messageId: String? = null
    var senderId: String? = null
    var senderName: String? = null
    var senderLogoSmall: String? = null
    var title: String? = null
    var shortMessage: String? = null
    var createdDate: Long? = null
    // Starts at 0 so the reflective call has an int to pass; if the key is absent, its still-set
    // bit makes the constructor apply the declared default.
    var localFlags: Int? = 0
    // All bits are set at first; a present key clears the bit of its constructor position, and
    // bits still set tell the defaults constructor which defaults to use.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messageId = stringAdapter.fromJson(reader)
          // A JSON null for the required id throws here; an absent key is caught after the loop by
          // missingProperty.
          if(messageId == null) {
              throw unexpectedNull("messageId", "msg_id", reader)
          }
        }

        1 -> {
          senderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          senderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }

        3 -> {
          senderLogoSmall = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }

        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }

        5 -> {
          shortMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }

        6 -> {
          createdDate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }

        7 -> {
          localFlags = intAdapter.fromJson(reader)
          if(localFlags == null) {
              throw unexpectedNull("localFlags", "localFlags", reader)
          }
          mask0 = mask0 and (128.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 to 7 leaves 0xFFFFFF01, since bit 0 belongs to the id, which has no default;
    // JSON holding only msg_id and title gives 0xFFFFFFEF and takes the reflective path.
    if (mask0 == 0xffffff01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InboxTopicLatestMessage(
        messageId ?: throw missingProperty("messageId", "msg_id", reader),
        senderId,
        senderName,
        senderLogoSmall,
        title,
        shortMessage,
        createdDate,
        localFlags!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<InboxTopicLatestMessage> = this.constructorRef ?:
        InboxTopicLatestMessage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // mask0 and the null marker fill the two trailing synthetic parameters.
    return localConstructor.newInstance(messageId ?: throw missingProperty("messageId", "msg_id",
        reader), senderId, senderName, senderLogoSmall, title, shortMessage, createdDate,
        localFlags, mask0, null)
  }

  /**
   * Whether keys with null values appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: InboxTopicLatestMessage?) {
    if(value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg_id")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("sender_id")
    nullableStringAdapter.toJson(writer, value_.senderId)
    writer.name("sender_name")
    nullableStringAdapter.toJson(writer, value_.senderName)
    writer.name("sender_logo_small")
    nullableStringAdapter.toJson(writer, value_.senderLogoSmall)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("short_msg")
    nullableStringAdapter.toJson(writer, value_.shortMessage)
    writer.name("created_date")
    nullableLongAdapter.toJson(writer, value_.createdDate)
    writer.name("localFlags")
    intAdapter.toJson(writer, value_.localFlags)
    writer.endObject()
  }
}
