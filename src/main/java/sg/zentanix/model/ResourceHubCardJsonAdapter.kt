package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts ResourceHubCard to and from a JSON object with the keys redText, title, items and
 * explainerText. Each value is handed to a Moshi adapter that is looked up once, when the adapter
 * is built.
 */
class ResourceHubCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResourceHubCard>() {
  /**
   * The index order must match the when branches in fromJson: selectName returns 0 for "redText",
   * 3 for "explainerText" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redText", "title", "items",
      "explainerText")

  /**
   * Shared by redText and explainerText, so either may come back null, unlike stringAdapter, whose
   * null result is rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redText")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfResourceHubItemObjectAdapter:
      JsonAdapter<List<ResourceHubCard.ResourceHubItemObject>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ResourceHubCard.ResourceHubItemObject::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<ResourceHubCard>? = null

  override fun fromJson(reader: JsonReader): ResourceHubCard {
    var redText: String? = null
    var title: String? = null
    var items: List<ResourceHubCard.ResourceHubItemObject>? = null
    var explainerText: String? = null
    // Bit 0 is cleared once "redText" has been read; set bits mark parameters left to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          redText = nullableStringAdapter.fromJson(reader)
          // Example: -1 and 0xfffffffe gives 0xfffffffe, so reading redText leaves only bit 0
          // cleared.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for title or items throws here, while a missing key is only caught
        // after the loop.
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> items = listOfResourceHubItemObjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        3 -> explainerText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only if redText was present, so the primary constructor can run
    // with every value supplied.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResourceHubCard(
          redText = redText,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          items = items ?: throw Util.missingProperty("items", "items", reader),
          explainerText = explainerText
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResourceHubCard> = this.constructorRef ?:
          ResourceHubCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 0 of mask0 is still set here, which tells the defaults constructor to use the declared
      // default for redText in place of the null passed.
      return localConstructor.newInstance(
          redText,
          title ?: throw Util.missingProperty("title", "title", reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          explainerText,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ResourceHubCard?) {
    // Callers writing nullable values must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, and a null redText or explainerText is emitted through the
    // nullable adapter.
    writer.beginObject()
    writer.name("redText")
    nullableStringAdapter.toJson(writer, value.redText)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("items")
    listOfResourceHubItemObjectAdapter.toJson(writer, value.items)
    writer.name("explainerText")
    nullableStringAdapter.toJson(writer, value.explainerText)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the string built below.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ResourceHubCard").append(')') }
}
