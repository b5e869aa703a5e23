/*
 * Converts JSON objects to and from the hot spot type nested in SafeEntrySelfCheckResponse, using
 * the keys matchId, timeWindow and location. The constructor gets one child adapter per field from
 * the given Moshi instance, and fromJson and toJson hand each field's value to that adapter.
 * Reading accepts the keys in any order and skips unknown keys. It throws if any of the three keys
 * is null or absent. Writing always emits all three keys in a fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SafeEntrySelfCheckResponse_SafeEntrySelfCheckResponseHotSpotJsonAdapter(moshi: Moshi) : JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val safeEntrySelfCheckResponseTimeWindowAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow>
    private val safeEntrySelfCheckResponseLocationAdapter: JsonAdapter<SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation>

    init {
       // The order of names sets the indexes that selectName returns: 0 for matchId, 1 for
       // timeWindow and 2 for location. The when branches in fromJson depend on this order.
       val names = arrayOf("matchId", "timeWindow", "location")
      options = JsonReader.Options.of(*names)
      stringAdapter = moshi.adapter(String::class.java, emptySet(), "matchId")
      safeEntrySelfCheckResponseTimeWindowAdapter = moshi.adapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow::class.java, emptySet(), "timeWindow")
      safeEntrySelfCheckResponseLocationAdapter = moshi.adapter(SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation::class.java, emptySet(), "location")
    }


    override fun fromJson(reader: JsonReader): SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot {
       // These nullable locals record which keys have been seen; if a key repeats in the input,
       // the later value overwrites the earlier one.
       var matchId: String? = null
      var timeWindow: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseTimeWindow? = null
      var location: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseLocation? = null
      reader.beginObject()
      while (reader.hasNext()) {
         // A result of -1 means the key is not in options, so both the name and its value must be
         // skipped to keep the reader aligned on the next key.
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
                     reader.skipName()
               reader.skipValue()
            }
            0 -> {
                // An explicit JSON null is rejected here, separately from a missing key, which is
                // caught only after the loop ends.
                matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
            }
            1 -> {
                timeWindow = safeEntrySelfCheckResponseTimeWindowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeWindow", "timeWindow", reader)
            }
            2 -> {
                location = safeEntrySelfCheckResponseLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
            }
         }
      }
      reader.endObject()
      // Any field still null at this point never appeared in the object, so missingProperty
      // reports it by name.
      return SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot(
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            timeWindow = timeWindow ?: throw Util.missingProperty("timeWindow", "timeWindow", reader),
            location = location ?: throw Util.missingProperty("location", "location", reader)
        )
   }

   override fun toJson(writer: JsonWriter, spot: SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot?) {
      // A null value is refused outright; callers must wrap the adapter with nullSafe to write
      // null.
      spot ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("matchId")
      stringAdapter.toJson(writer, spot.matchId)
      writer.name("timeWindow")
      safeEntrySelfCheckResponseTimeWindowAdapter.toJson(writer, spot.timeWindow)
      writer.name("location")
      safeEntrySelfCheckResponseLocationAdapter.toJson(writer, spot.location)
      writer.endObject()
   }

   override fun toString() : String = "GeneratedJsonAdapter(" + "SafeEntrySelfCheckResponse.SafeEntrySelfCheckResponseHotSpot" + ")"
}
