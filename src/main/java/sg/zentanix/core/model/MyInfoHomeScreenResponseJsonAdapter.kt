/*
 * Converts MyInfoHomeScreenResponse to and from a JSON object with five keys, passing each value
 * to a Moshi adapter obtained once in the constructor. fromJson accepts keys in any order, skips
 * unknown ones, rejects JSON null except for financial, and reports missing required keys after
 * the object closes. When expirytimestamp was read, the primary constructor is called directly.
 * Otherwise a reflective constructor taking a bit mask is looked up once, cached in constructorRef
 * and used.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyInfoHomeScreenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MyInfoHomeScreenResponse>() {

  /**
   * selectName returns a matched key's index in this list, so this order must match cases 0 to 4
   * in fromJson; "imgresource" at index 3 selects case 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "consent", "financial", "persondata", "imgresource", "expirytimestamp")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "consent")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "financial")

  private val listOfMyInfoCardAdapter: JsonAdapter<List<MyInfoCard>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, MyInfoCard::class.java),
          emptySet(),
          "persondata")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imgresource")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expirytimestamp")

  /**
   * Filled on the first fromJson call that lacks expirytimestamp; a race between threads only
   * repeats the lookup.
   */
  @Volatile private var constructorRef: Constructor<MyInfoHomeScreenResponse>? =
      null

  override fun toString(): String =
      buildString(46) {
        append("GeneratedJsonAdapter(").append("MyInfoHomeScreenResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): MyInfoHomeScreenResponse {
    var consent: String? = null
    var financial: Boolean? = null
    var persondata: List<MyInfoCard>? = null
    var imgresource: List<String>? = null
    // Starts at 0L so the mask constructor gets a non-null placeholder when the key is absent.
    var expirytimestamp: Long? = 0L
    // A set bit in mask0 tells the synthetic constructor to use that parameter's default value.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> consent = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "consent",
                    "consent",
                    reader)

        // Only financial tolerates JSON null, leaving the field null.
        1 -> {
          financial = nullableBooleanAdapter.fromJson(reader)
        }

        2 -> persondata = listOfMyInfoCardAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "persondata",
                    "persondata",
                    reader)

        3 -> imgresource = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "imgresource",
                    "imgresource",
                    reader)

        4 -> {
          expirytimestamp = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "expirytimestamp", "expirytimestamp", reader)

          // Clears bit 4 (value 16), the fifth parameter's bit; a repeated key clears it again and
          // the last value wins.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 4 cleared means every value came from the JSON, so the plain constructor suffices;
    // missing consent, persondata or imgresource still throw.
    if (mask0 == 0xffffffef.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MyInfoHomeScreenResponse(
          consent = consent ?: throw Util.missingProperty("consent", "consent", reader),
          financial = financial,
          persondata = persondata ?: throw Util.missingProperty("persondata",
                  "persondata", reader),
          imgresource = imgresource ?: throw Util.missingProperty("imgresource",
                  "imgresource", reader),
          expirytimestamp = expirytimestamp!!.toLong()
      )
    } else {
      // These types must match the declared constructor exactly: the five fields, the Int mask,
      // then the marker, which is passed as null.
      val localConstructor: Constructor<MyInfoHomeScreenResponse> =
        this.constructorRef ?: MyInfoHomeScreenResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                Long::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
      return localConstructor.newInstance(
          consent ?: throw Util.missingProperty("consent", "consent", reader),
          financial,
          persondata ?: throw Util.missingProperty("persondata", "persondata", reader),
          imgresource ?: throw Util.missingProperty("imgresource",
              "imgresource", reader),
          expirytimestamp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MyInfoHomeScreenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, whatever their order on input.
    writer.beginObject()
    writer.name("consent")
    stringAdapter.toJson(writer, value.consent)
    writer.name("financial")
    nullableBooleanAdapter.toJson(writer, value.financial)
    writer.name("persondata")
    listOfMyInfoCardAdapter.toJson(writer, value.persondata)
    writer.name("imgresource")
    listOfStringAdapter.toJson(writer, value.imgresource)
    writer.name("expirytimestamp")
    longAdapter.toJson(writer, value.expirytimestamp)
    writer.endObject()
  }
}
