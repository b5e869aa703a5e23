/*
 * Turns a JSON object into a UserInfoObject and back, reading and writing all seven values as
 * nullable strings through one shared adapter. fromJson fills locals by selectName index and skips
 * unknown keys. Only the foreign_id and foreign_id_coi branches update mask0. When both were
 * present the plain constructor runs; otherwise the defaulting constructor is looked up once by
 * reflection and cached in constructorRef.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UserInfoObjectJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoObject>() {
  /**
   * "full_name" is the JSON key, while the parsed value goes into the local fullName and is
   * written back from the property full_name. The index order here must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nric", "uuid", "dob",
          "full_name", "myinfo", "foreign_id", "foreign_id_coi")

  /**
   * One adapter serves all seven fields, and any of them may be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "nric")

  @Volatile
  private var constructorRef: Constructor<UserInfoObject>? = null

  override fun toString(): String {
      // 36 is 21 for "GeneratedJsonAdapter(", plus 14 for "UserInfoObject", plus 1 for ")".
      return StringBuilder(36).apply {
          append("GeneratedJsonAdapter(").append("UserInfoObject").append(')')
      }.toString()
  }

  override fun fromJson(reader: JsonReader): UserInfoObject {
      // Keys other than foreign_id and foreign_id_coi have no mask bit, so an absent key simply
      // leaves null.
      var nric: String? = null
      var uuid: String? = null
      var dob: String? = null
      var fullName: String? = null
      var myinfo: String? = null
      var foreign_id: String? = null
      var foreign_id_coi: String? = null
      // Bits 5 and 6 track foreign_id and foreign_id_coi, and all bits start set.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> nric = this.nullableStringAdapter.fromJson(reader)
              1 -> uuid = this.nullableStringAdapter.fromJson(reader)
              2 -> dob = this.nullableStringAdapter.fromJson(reader)
              3 -> fullName = this.nullableStringAdapter.fromJson(reader)
              4 -> myinfo = this.nullableStringAdapter.fromJson(reader)
              5 -> {
                  foreign_id = this.nullableStringAdapter.fromJson(reader)
                  // Clears bit 5 (value 32), so -1 becomes -33.
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              6 -> {
                  foreign_id_coi = this.nullableStringAdapter.fromJson(reader)
                  // Clears bit 6 (value 64); with both keys present the mask is -1 - 32 - 64 =
                  // -97.
                  mask0 = mask0 and 0xffffffbf.toInt()
              }
          }
      }

      reader.endObject()

      // The mask is -97 only when both foreign_id and foreign_id_coi were read. For example,
      // {"nric":"x","foreign_id":"y"} ends at -33 and takes the reflective path, so the absent
      // foreign_id_coi gets its declared default rather than null.
      if (mask0 == -97) {
          return UserInfoObject(nric, uuid, dob, fullName, myinfo, foreign_id, foreign_id_coi)
      } else {
          val localConstructor: Constructor<UserInfoObject>? = this.constructorRef

          val localConstructorInner: Constructor<UserInfoObject> =
                  if (localConstructor == null) {
                      // Seven String parameters, then the int mask and the marker of Kotlin's
                      // defaults constructor; this list must match UserInfoObject's parameters.
                      val constructor: Constructor<UserInfoObject> =
                              UserInfoObject::class.java.getDeclaredConstructor(String::class.java,
                              String::class.java, String::class.java, String::class.java,
                              String::class.java, String::class.java, String::class.java,
                              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)

                      this.constructorRef = constructor
                      constructor
                  } else {
                      localConstructor
                  }

          // Absent fields are still passed as null; for bits 5 and 6 the mask tells the
          // constructor to use the defaults instead.
          return localConstructorInner.newInstance(nric, uuid, dob, fullName, myinfo,
                  foreign_id, foreign_id_coi, mask0, null)
      }
  }

  /**
   * Writes all seven keys, and a null field goes through the nullable adapter rather than being
   * skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoObject?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()

      writer.name("nric")
      this.nullableStringAdapter.toJson(writer, value_.nric)

      writer.name("uuid")
      this.nullableStringAdapter.toJson(writer, value_.uuid)

      writer.name("dob")
      this.nullableStringAdapter.toJson(writer, value_.dob)

      writer.name("full_name")
      this.nullableStringAdapter.toJson(writer, value_.full_name)

      writer.name("myinfo")
      this.nullableStringAdapter.toJson(writer, value_.myinfo)

      writer.name("foreign_id")
      this.nullableStringAdapter.toJson(writer, value_.foreign_id)

      writer.name("foreign_id_coi")
      this.nullableStringAdapter.toJson(writer, value_.foreign_id_coi)

      writer.endObject()
  }
}
