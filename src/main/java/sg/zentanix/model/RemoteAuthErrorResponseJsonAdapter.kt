package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNv

class RemoteAuthErrorResponseJsonAdapter(moshi: Moshi) :
    aNh<RemoteAuthErrorResponse>() {

    private val options: aNk.e = aNk.e.j("code", "message")

    private val intAdapter: aNh<Int> =
        moshi.e(Int::class.java, emptySet(), "code")

    private val stringAdapter: aNh<String> =
        moshi.e(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteAuthErrorResponse)"
    }

    /**
     * Unknown keys are skipped. A null code or message throws at once, while a missing one throws
     * only after endObject.
     */
    override fun fromJson(reader: aNk): RemoteAuthErrorResponse {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Case 0 is code and case 1 is message, matching their positions in options.
            when (reader.e(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw aNv.d(
                    "code", "code", reader
                )
                1 -> message = stringAdapter.fromJson(reader) ?: throw aNv.d(
                    "message", "message", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.XY()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Required properties that never appeared in the object are reported as missing.
        return RemoteAuthErrorResponse(
            code = code ?: throw aNv.a("code", "code", reader),
            message = message ?: throw aNv.a("message", "message", reader)
        )
    }

    /**
     * A null argument throws instead of being written as a JSON null.
     */
    override fun toJson(writer: aNn, value_: RemoteAuthErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.aMr()
        writer.ij("code")
        intAdapter.toJson(writer, value_.code)
        writer.ij("message")
        stringAdapter.toJson(writer, value_.message)
        writer.aMw()
    }
}
