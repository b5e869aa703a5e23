/*
 * Converts CertRenewalResponse to and from JSON with Moshi, using one string adapter for all eight
 * fields. fromJson matches each key against a prebuilt option table, skips unknown keys and leaves
 * absent keys null. toJson writes the eight keys in a fixed order and passes each value, null or
 * not, to the shared string adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CertRenewalResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CertRenewalResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must match
   * the branches in fromJson. For example, "dob" at index 4 goes to branch 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "reg_ref", "nric",
      "full_name", "dob", "myinfo", "foreign_id", "foreign_id_coi")

  /**
   * Looked up once when the adapter is constructed, then reused for every field in both
   * directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CertRenewalResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CertRenewalResponse {
    reader.beginObject()
    var uuid: String? = null
    var reg_ref: String? = null
    var nric: String? = null
    var full_name: String? = null
    var dob: String? = null
    var myinfo: String? = null
    var foreign_id: String? = null
    var foreign_id_coi: String? = null
    // If a key appears twice, the later value wins, because each branch simply reassigns its
    // variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)
        1 -> reg_ref = nullableStringAdapter.fromJson(reader)
        2 -> nric = nullableStringAdapter.fromJson(reader)
        3 -> full_name = nullableStringAdapter.fromJson(reader)
        4 -> dob = nullableStringAdapter.fromJson(reader)
        5 -> myinfo = nullableStringAdapter.fromJson(reader)
        6 -> foreign_id = nullableStringAdapter.fromJson(reader)
        7 -> foreign_id_coi = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well as the name, so that the reader is positioned at
          // the next member before hasNext runs again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so the input {} yields a response with all eight properties null.
    return CertRenewalResponse(
        uuid = uuid,
        reg_ref = reg_ref,
        nric = nric,
        full_name = full_name,
        dob = dob,
        myinfo = myinfo,
        foreign_id = foreign_id,
        foreign_id_coi = foreign_id_coi
    )
  }

  override fun toJson(writer: JsonWriter, value: CertRenewalResponse?) {
    // A null top-level value throws here instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the option table, each followed by its value through
    // the shared adapter.
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("reg_ref")
    nullableStringAdapter.toJson(writer, value.reg_ref)
    writer.name("nric")
    nullableStringAdapter.toJson(writer, value.nric)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value.full_name)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, value.dob)
    writer.name("myinfo")
    nullableStringAdapter.toJson(writer, value.myinfo)
    writer.name("foreign_id")
    nullableStringAdapter.toJson(writer, value.foreign_id)
    writer.name("foreign_id_coi")
    nullableStringAdapter.toJson(writer, value.foreign_id_coi)
    writer.endObject()
  }
}
