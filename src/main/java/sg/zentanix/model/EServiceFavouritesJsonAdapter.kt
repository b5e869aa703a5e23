/*
 * Reads and writes EServiceFavourites as a JSON object whose only known key, favs, holds an array
 * handled by a list adapter built for EServiceId elements. fromJson keeps the last favs value
 * seen, skips other keys, and throws when favs is null or absent. toJson always writes the single
 * favs entry.
 */
package sg.zentanix.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JsonAdapter class for [EServiceFavourites]
 */
class EServiceFavouritesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EServiceFavourites>() {

    private val options = JsonReader.Options.of("favs")

    /**
     * The List<EServiceId> type is built explicitly because a plain class token would lose the
     * element type; each element then goes through the adapter Moshi supplies for EServiceId.
     */
    private val listOfEServiceIdAdapter = moshi.adapter<List<EServiceId>>(
        Types.newParameterizedType(List::class.java, EServiceId::class.java),
        emptySet(), "favs"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceFavourites)"

    override fun fromJson(reader: JsonReader): EServiceFavourites {
        reader.beginObject()
        var _favs: List<EServiceId>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _favs = listOfEServiceIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favs", "favs", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array yields an empty list and passes; only a missing favs key throws here.
        return EServiceFavourites(
            favs = _favs ?: throw Util.missingProperty("favs", "favs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EServiceFavourites?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favs")
        listOfEServiceIdAdapter.toJson(writer, value.favs)
        writer.endObject()
    }
}
