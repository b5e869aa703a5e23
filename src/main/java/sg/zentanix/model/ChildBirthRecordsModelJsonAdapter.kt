/*
 * Converts ChildBirthRecordsModel to and from a JSON object with eleven named keys using Moshi.
 * Reading matches each key against a prebuilt options table and hands the value to a nullable
 * delegate adapter for that key's type. A bit mask records whether the two boolean keys appeared.
 * If both appeared, the model's normal constructor is used; otherwise a reflective constructor
 * taking the mask supplies defaults, and that constructor is looked up once and cached. Writing
 * emits every key in a fixed order, passing each property, null or not, to its delegate.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChildBirthRecordsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChildBirthRecordsModel>() {
  /**
   * The position of each name is the index selectName returns, so the when branches 0 to 10 in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lifestatus", "tob", "sex",
      "source", "classification", "birthcertno", "dob", "name", "lastupdated", "unavailable",
      "error")

  /**
   * One delegate per value type is shared by every field of that type; this one serves both
   * lifestatus and sex.
   */
  private val nullableCodeAdapter: JsonAdapter<Code?> = moshi.adapter<Code?>(Code::class.java, emptySet(),
      "lifestatus")

  private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter<Value?>(Value::class.java, emptySet(),
      "tob")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "source")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "unavailable")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChildBirthRecordsModel>? = null

  override fun fromJson(reader: JsonReader): ChildBirthRecordsModel {
    var lifestatus: Code? = null
    var tob: Value? = null
    var sex: Code? = null
    var source: String? = null
    var classification: String? = null
    var birthcertno: Value? = null
    var dob: Value? = null
    var name: Value? = null
    var lastupdated: String? = null
    var unavailable: Boolean? = null
    var error: Boolean? = null
    // Bits of parameters with defaults that were not read stay set
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lifestatus = nullableCodeAdapter.fromJson(reader)
        1 -> tob = nullableValueAdapter.fromJson(reader)
        2 -> sex = nullableCodeAdapter.fromJson(reader)
        3 -> source = nullableStringAdapter.fromJson(reader)
        4 -> classification = nullableStringAdapter.fromJson(reader)
        5 -> birthcertno = nullableValueAdapter.fromJson(reader)
        6 -> dob = nullableValueAdapter.fromJson(reader)
        7 -> name = nullableValueAdapter.fromJson(reader)
        8 -> lastupdated = nullableStringAdapter.fromJson(reader)
        9 -> {
          unavailable = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 9 marks unavailable as supplied even when the JSON value is null, so an
          // explicit null is kept rather than replaced by the default.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          error = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both booleans read leaves -1 with bits 9 and 10 cleared, which is 0xfffff9ff. If only
    // "error" was present, mask0 is 0xfffffbff and the else branch runs.
    if (mask0 == 0xfffff9ff.toInt()) {
      // All parameters with defaults were read, call the constructor directly
      return ChildBirthRecordsModel(
          lifestatus = lifestatus,
          tob = tob,
          sex = sex,
          source = source,
          classification = classification,
          birthcertno = birthcertno,
          dob = dob,
          name = name,
          lastupdated = lastupdated,
          unavailable = unavailable,
          error = error
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing values
      val localConstructor: Constructor<ChildBirthRecordsModel> = this.constructorRef
          ?: ChildBirthRecordsModel::class.java.getDeclaredConstructor(Code::class.java,
              Value::class.java, Code::class.java, String::class.java, String::class.java,
              Value::class.java, Value::class.java, Value::class.java, String::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          lifestatus,
          tob,
          sex,
          source,
          classification,
          birthcertno,
          dob,
          name,
          lastupdated,
          unavailable,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ChildBirthRecordsModel?) {
    if (value == null) {
      // A null model is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, whether or not the incoming JSON
    // had them.
    writer.beginObject()
    writer.name("lifestatus")
    nullableCodeAdapter.toJson(writer, value.lifestatus)
    writer.name("tob")
    nullableValueAdapter.toJson(writer, value.tob)
    writer.name("sex")
    nullableCodeAdapter.toJson(writer, value.sex)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("classification")
    nullableStringAdapter.toJson(writer, value.classification)
    writer.name("birthcertno")
    nullableValueAdapter.toJson(writer, value.birthcertno)
    writer.name("dob")
    nullableValueAdapter.toJson(writer, value.dob)
    writer.name("name")
    nullableValueAdapter.toJson(writer, value.name)
    writer.name("lastupdated")
    nullableStringAdapter.toJson(writer, value.lastupdated)
    writer.name("unavailable")
    nullableBooleanAdapter.toJson(writer, value.unavailable)
    writer.name("error")
    nullableBooleanAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ChildBirthRecordsModel)"
}
