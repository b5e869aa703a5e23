package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

/**
 * Generated JsonAdapter class for [EServiceId]
 */
class EServiceIdJsonAdapter(
    moshi: Moshi
) : aNh<EServiceId>() {

    private val options = aNk.e.j("id")

    private val stringAdapter: aNh<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceId)"

    /**
     * id is required: explicit null throws while reading, a missing key throws after endObject. A
     * repeated id keeps the last value; other keys are skipped.
     */
    override fun fromJson(reader: aNk): EServiceId {
        reader.beginObject()
        var _id: String? = null
        while (reader.hasNext()) {
            when (reader.e(options)) {
                0 -> _id = stringAdapter.fromJson(reader)
                    ?: throw aNv.d("id", "id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.XY()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EServiceId(
            id = _id ?: throw aNv.a("id", "id", reader)
        )
    }

    /**
     * Writes only the id key; a null value throws.
     */
    override fun toJson(writer: aNn, value: EServiceId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("id")
        stringAdapter.toJson(writer, value.id)
        writer.aMw()
    }
}
