package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class QrloginConsentResponseJsonAdapter(
    moshi: Moshi
) : aNh<QrloginConsentResponse>() {
    /**
     * Indices 0 to 5 follow this order and must match the when branches in fromJson.
     */
    private val options: aNk.e = aNk.e.j("loading","clientname", "domainStr","dateStr", "timeStr","expirystate")

    /**
     * One Boolean adapter serves both loading and expirystate, and one String adapter serves the
     * four text fields.
     */
    private val booleanAdapter: aNh<Boolean> = moshi.e(Boolean::class.java, emptySet(), "loading")

    private val stringAdapter: aNh<String> = moshi.e(String::class.java, emptySet(), "clientname")

    /**
     * 44 = 21 for the prefix + 22 for the class name + 1 for the bracket.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QrloginConsentResponse").append(')')
    }

    override fun fromJson(reader: aNk): QrloginConsentResponse {
        var loading: Boolean? = null
        var clientname: String? = null
        var domainStr: String? = null
        var dateStr: String? = null
        var timeStr: String? = null
        var expirystate:Boolean? =null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.e(this.options)) {
                // All six fields are required. An explicit null throws here, and an absent field
                // throws when the object is built below.
                0 -> loading = this.booleanAdapter.fromJson(reader) ?: throw aNv.d("loading", "loading",reader)
                1 -> clientname = this.stringAdapter.fromJson(reader) ?: throw aNv.d("clientname", "clientname", reader)
                2 -> domainStr = this.stringAdapter.fromJson(reader) ?: throw aNv.d("domainStr", "domainStr", reader)
                3 -> dateStr = this.stringAdapter.fromJson(reader) ?: throw aNv.d("dateStr", "dateStr", reader)
                4 -> timeStr = this.stringAdapter.fromJson(reader) ?: throw aNv.d("timeStr", "timeStr", reader)
                5 -> expirystate = this.booleanAdapter.fromJson(reader) ?: throw aNv.d("expirystate", "expirystate", reader)
                -1 -> {
                    reader.XY()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key sent twice keeps its last value.
        return QrloginConsentResponse(
            loading = loading ?: throw aNv.a("loading", "loading",reader),
            clientname = clientname ?: throw aNv.a("clientname", "clientname", reader),
            domainStr = domainStr ?: throw aNv.a("domainStr", "domainStr", reader),
            dateStr = dateStr ?: throw aNv.a("dateStr", "dateStr", reader),
            timeStr = timeStr ?: throw aNv.a("timeStr", "timeStr", reader),
            expirystate= expirystate ?: throw aNv.a("expirystate", "expirystate", reader)
        )
    }

    override fun toJson(writer: aNn, value: QrloginConsentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and all six are always present.
        writer.aMr()
        writer.ij("loading")
        this.booleanAdapter.toJson(writer, value.loading)
        writer.ij("clientname")
        this.stringAdapter.toJson(writer, value.clientname)
        writer.ij("domainStr")
        this.stringAdapter.toJson(writer, value.domainStr)
        writer.ij("dateStr")
        this.stringAdapter.toJson(writer, value.dateStr)
        writer.ij("timeStr")
        this.stringAdapter.toJson(writer, value.timeStr)
        writer.ij("expirystate")
        this.booleanAdapter.toJson(writer, value.expirystate)
        writer.aMw()
    }
}
