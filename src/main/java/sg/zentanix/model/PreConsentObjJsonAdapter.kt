package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn

class PreConsentObjJsonAdapter(
    moshi: Moshi
) : aNh<PreConsentObj>() {
    /**
     * Position in this list is the index the when branches below match on, so reordering the names
     * means renumbering those branches.
     */
    private val options: aNk.e = aNk.e.j("preConsentFlag",
            "preConsentContent")

    private val nullableIntAdapter: aNh<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "preConsentFlag")

    private val nullablePreConsentContentAdapter: aNh<PreConsentContent?> =
            moshi.adapter(PreConsentContent::class.java, emptySet(), "preConsentContent")

    /**
     * Capacity 35 is 21 characters of prefix, 13 of "PreConsentObj" and one closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PreConsentObj").append(')') }

    override fun fromJson(reader: aNk): PreConsentObj {
        var preConsentFlag: Int? = null
        var preConsentContent: PreConsentContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Neither field has a required check, so an empty object yields a PreConsentObj with
            // both fields null.
            when (reader.e(this.options)) {
                0 -> preConsentFlag = this.nullableIntAdapter.fromJson(reader)
                1 -> preConsentContent = this.nullablePreConsentContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.XY()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreConsentObj(
                preConsentFlag = preConsentFlag,
                preConsentContent = preConsentContent
        )
    }

    override fun toJson(writer: aNn, value_: PreConsentObj?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("preConsentFlag")
        this.nullableIntAdapter.toJson(writer, value_.preConsentFlag)
        writer.ij("preConsentContent")
        this.nullablePreConsentContentAdapter.toJson(writer, value_.preConsentContent)
        writer.aMw()
    }
}
