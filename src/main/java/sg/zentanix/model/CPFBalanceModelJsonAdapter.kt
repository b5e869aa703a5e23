/*
 * Converts CPFBalanceModel to and from a JSON object with nine keys, using adapters taken once
 * from the supplied Moshi for the DblValue, String and Boolean fields. fromJson reads keys in any
 * order into locals and records in a bit mask whether "unavailable" and "error" appeared. It then
 * calls either the plain constructor or a defaults constructor found by reflection and cached.
 * toJson writes all nine keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JsonAdapter for [CPFBalanceModel] that uses a given [Moshi] implementation only initialised
 * at runtime.
 */
internal class CPFBalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<CPFBalanceModel>() {

  /**
   * selectName returns a key's index in this list, and the when branches in fromJson depend on
   * that order, so reordering names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "oa", "ma", "sa",
    "ra", "lastupdated", "source"
    , "classification", "unavailable", "error"
  )

  /**
   * One adapter serves all four balance keys oa, ma, sa and ra, both when reading and when
   * writing.
   */
  private val nullableDblValueAdapter: JsonAdapter<DblValue?> =
    moshi.adapter(
      DblValue::class.java,
      emptySet(), "oa"
    )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(), "lastupdated"
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaObjectType,
    emptySet(), "unavailable"
  )

  /**
   * Volatile lets a constructor found on one thread be seen by others; if two threads race, each
   * repeats the same lookup and stores the same result.
   */
  @Volatile
  private var constructorRef: Constructor<CPFBalanceModel>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): CPFBalanceModel {
    var oa: DblValue? = null
    var ma: DblValue? = null
    var sa: DblValue? = null
    var ra: DblValue? = null
    var lastupdated: String? = null
    var source: String? = null
    var classification: String? = null
    var unavailable: Boolean? = null
    var error: Boolean? = null
    // Bits cleared for parameters that were present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oa = nullableDblValueAdapter.fromJson(reader)
        1 -> ma = nullableDblValueAdapter.fromJson(reader)
        2 -> sa = nullableDblValueAdapter.fromJson(reader)
        3 -> ra = nullableDblValueAdapter.fromJson(reader)
        4 -> lastupdated = nullableStringAdapter.fromJson(reader)
        5 -> source = nullableStringAdapter.fromJson(reader)
        6 -> classification = nullableStringAdapter.fromJson(reader)
        7 -> {
          unavailable = nullableBooleanAdapter.fromJson(reader)
          // Bit 7 stands for "unavailable"; clearing it marks that the key was present, even if
          // its value was null.
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          error = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and its value are consumed so the loop moves on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 7 and 8 cleared is -1 - 128 - 256 = -385, so this holds only when both flags
    // were read; with only "error" present the mask is -129 and the reflective path runs.
    if (mask0 == -385) {
      // All parameters with default values were present.
      return CPFBalanceModel(
          oa,
          ma,
          sa,
          ra,
          lastupdated,
          source,
          classification,
          unavailable,
          error,
          )
    }
    // Use the synthetic defaults constructor so missing values take their defaults.
    val localConstructor: Constructor<CPFBalanceModel> = this.constructorRef
        ?: CPFBalanceModel::class.java.getDeclaredConstructor(
            DblValue::class.java,
            DblValue::class.java,
            DblValue::class.java,
            DblValue::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask tells Kotlin's defaults constructor which parameters should take their declared
    // defaults; the final null fills the marker slot.
    return localConstructor.newInstance(
        oa,
        ma,
        sa,
        ra,
        lastupdated,
        source,
        classification,
        unavailable,
        error,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CPFBalanceModel?) {
    if (value == null) {
      // Null is rejected rather than written; the message points callers to nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oa")
    nullableDblValueAdapter.toJson(writer, value.oa)
    writer.name("ma")
    nullableDblValueAdapter.toJson(writer, value.ma)
    writer.name("sa")
    nullableDblValueAdapter.toJson(writer, value.sa)
    writer.name("ra")
    nullableDblValueAdapter.toJson(writer, value.ra)
    writer.name("lastupdated")
    nullableStringAdapter.toJson(writer, value.lastupdated)
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("classification")
    nullableStringAdapter.toJson(writer, value.classification)
    writer.name("unavailable")
    nullableBooleanAdapter.toJson(writer, value.unavailable)
    writer.name("error")
    nullableBooleanAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  /**
   * Fixed label used when the adapter is printed, for example in logs.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(CPFBalanceModel)"
  }
}
