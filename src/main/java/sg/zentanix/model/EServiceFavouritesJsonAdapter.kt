package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNu
import o.aNv

/**
 * Generated JsonAdapter class for [EServiceFavourites]
 */
class EServiceFavouritesJsonAdapter(
    moshi: Moshi
) : aNh<EServiceFavourites>() {

    private val options = aNk.e.j("favs")

    /**
     * Element type EServiceId is passed with List, so each array entry is read as an EServiceId
     * object.
     */
    private val listOfEServiceIdAdapter = moshi.adapter<List<EServiceId>>(
        aNu.a(List::class.java, EServiceId::class.java),
        emptySet(), "favs"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceFavourites)"

    /**
     * favs is required: explicit null throws immediately, a missing key throws after endObject. An
     * empty array is accepted. Unknown keys are skipped.
     */
    override fun fromJson(reader: aNk): EServiceFavourites {
        reader.beginObject()
        var _favs: List<EServiceId>? = null
        while (reader.hasNext()) {
            when (reader.e(options)) {
                0 -> _favs = listOfEServiceIdAdapter.fromJson(reader)
                    ?: throw aNv.d("favs", "favs", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.XY()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EServiceFavourites(
            favs = _favs ?: throw aNv.a("favs", "favs", reader)
        )
    }

    /**
     * Only favs is written; a null value throws.
     */
    override fun toJson(writer: aNn, value: EServiceFavourites?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("favs")
        listOfEServiceIdAdapter.toJson(writer, value.favs)
        writer.aMw()
    }
}
