package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

/**
 * Generated JsonAdapter class for [EServiceKickOffUrl]
 */
class EServiceKickOffUrlJsonAdapter(
    moshi: Moshi
) : aNh<EServiceKickOffUrl>() {

    private val options = aNk.e.j("kickOffUrl")

    private val stringAdapter: aNh<String> = moshi.adapter(
        String::class.java, emptySet(), "kickOffUrl"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EServiceKickOffUrl)"

    /**
     * kickOffUrl is required: explicit null throws while reading, a missing key throws after
     * endObject. Any string is accepted, and nothing checks that it is a URL. Unknown keys are
     * skipped.
     */
    override fun fromJson(reader: aNk): EServiceKickOffUrl {
        reader.beginObject()
        var _kickOffUrl: String? = null
        while (reader.hasNext()) {
            when (reader.e(options)) {
                0 -> _kickOffUrl = stringAdapter.fromJson(reader)
                    ?: throw aNv.d(
                        "kickOffUrl",
                        "kickOffUrl", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.XY()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EServiceKickOffUrl(
            kickOffUrl = _kickOffUrl
                ?: throw aNv.a("kickOffUrl", "kickOffUrl", reader)
        )
    }

    /**
     * Writes only kickOffUrl; a null value throws.
     */
    override fun toJson(writer: aNn, value: EServiceKickOffUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("kickOffUrl")
        stringAdapter.toJson(writer, value.kickOffUrl)
        writer.aMw()
    }
}
