package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

@Suppress("DEPRECATION")
class QrIdScopeJsonAdapter(
    moshi: Moshi
) : aNh<QrIdScope>() {
    /**
     * Index 0 is code and 1 is desc, matching the when branches below.
     */
    private val options: aNk.e = aNk.e.j("code", "desc")

    private val stringAdapter: aNh<String> = moshi.e(String::class.java, emptySet(),
            "code")

    /**
     * 31 is the exact length: 21 for the prefix, 9 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("QrIdScope").append(')') }

    override fun fromJson(reader: aNk): QrIdScope {
        var code: String? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.e(this.options)) {
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw aNv.d("code", "code", reader)
                1 -> desc = this.stringAdapter.fromJson(reader) ?: throw aNv.d("desc", "desc", reader)
                -1 -> {
                    reader.XY()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen fails here.
        return QrIdScope(
                code = code ?: throw aNv.a("code", "code", reader),
                desc = desc ?: throw aNv.a("desc", "desc", reader))
    }

    override fun toJson(writer: aNn, value: QrIdScope?) {
        // Only non-null values are written, and a null value throws rather than becoming a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.ij("desc")
        this.stringAdapter.toJson(writer, value.desc)
        writer.aMw()
    }
}
