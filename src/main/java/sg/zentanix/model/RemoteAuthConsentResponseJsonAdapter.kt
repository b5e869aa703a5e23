package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.aNh
import o.aNk
import o.aNn
import o.aNu
import o.aNv

class RemoteAuthConsentResponseJsonAdapter(moshi: Moshi) :
    aNh<RemoteAuthConsentResponse>() {
    /**
     * Case numbers in fromJson follow this order, with loading as 0 and sentDataSuccess as 8.
     * Adding, removing or reordering a name here means renumbering those cases.
     */
    private val options: aNk.e =
        aNk.e.j(
            "loading",
            "entityNameStr",
            "clientNameStr",
            "domainStr",
            "logoUrlStr",
            "contextStr",
            "scope",
            "termStr",
            "sentDataSuccess"
        )

    private val booleanAdapter: aNh<Boolean> =
        moshi.e(Boolean::class.java, emptySet(), "loading")

    private val stringAdapter: aNh<String> =
        moshi.e(String::class.java, emptySet(), "entityNameStr")

    /**
     * This is the only adapter for a nullable property, so scope is the one field allowed to be
     * null or absent.
     */
    private val nullableListOfRemoteAuthScopeAdapter: aNh<List<RemoteAuthScope>?> =
        moshi.e(
            aNu.a(List::class.java, RemoteAuthScope::class.java),
            emptySet(),
            "scope"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteAuthConsentResponse)"
    }

    /**
     * An explicit null for any field except scope throws at once. A field that never appears
     * throws only after the object closes. If a name repeats, the last value wins because each
     * case simply reassigns.
     */
    override fun fromJson(reader: aNk): RemoteAuthConsentResponse {
        var loading: Boolean? = null
        var entityNameStr: String? = null
        var clientNameStr: String? = null
        var domainStr: String? = null
        var logoUrlStr: String? = null
        var contextStr: String? = null
        var scope: List<RemoteAuthScope>? = null
        var termStr: String? = null
        var sentDataSuccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.e(options)) {
                0 ->
                    loading = booleanAdapter.fromJson(reader) ?: throw aNv
                        .d("loading", "loading", reader)
                1 ->
                    entityNameStr = stringAdapter.fromJson(reader) ?: throw aNv
                        .d(
                            "entityNameStr", "entityNameStr",
                            reader
                        )
                2 ->
                    clientNameStr = stringAdapter.fromJson(reader) ?: throw aNv
                        .d(
                            "clientNameStr", "clientNameStr",
                            reader
                        )
                3 ->
                    domainStr = stringAdapter.fromJson(reader) ?: throw aNv
                        .d("domainStr", "domainStr", reader)
                4 ->
                    logoUrlStr = stringAdapter.fromJson(reader) ?: throw aNv
                        .d(
                            "logoUrlStr", "logoUrlStr",
                            reader
                        )
                5 ->
                    contextStr = stringAdapter.fromJson(reader) ?: throw aNv
                        .d(
                            "contextStr", "contextStr",
                            reader
                        )
                // There is no null check here, so an explicit null and a missing key both leave
                // scope null.
                6 -> scope = nullableListOfRemoteAuthScopeAdapter.fromJson(reader)
                7 -> termStr = stringAdapter.fromJson(reader) ?: throw aNv
                    .d(
                        "termStr", "termStr",
                        reader
                    )
                8 ->
                    sentDataSuccess = booleanAdapter.fromJson(reader) ?: throw aNv
                        .d(
                            "sentDataSuccess", "sentDataSuccess",
                            reader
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
        return RemoteAuthConsentResponse(
            loading = loading ?: throw aNv.a("loading", "loading", reader),
            entityNameStr = entityNameStr ?: throw aNv.a("entityNameStr", "entityNameStr", reader),
            clientNameStr = clientNameStr ?: throw aNv.a("clientNameStr", "clientNameStr", reader),
            domainStr = domainStr ?: throw aNv.a("domainStr", "domainStr", reader),
            logoUrlStr = logoUrlStr ?: throw aNv.a("logoUrlStr", "logoUrlStr", reader),
            contextStr = contextStr ?: throw aNv.a("contextStr", "contextStr", reader),
            scope = scope,
            termStr = termStr ?: throw aNv.a("termStr", "termStr", reader),
            sentDataSuccess = sentDataSuccess ?: throw aNv.a(
                "sentDataSuccess", "sentDataSuccess",
                reader
            )
        )
    }

    /**
     * Writes all nine keys in the same order as options. A null argument throws instead of
     * producing a JSON null.
     */
    override fun toJson(writer: aNn, value_: RemoteAuthConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // This opening call must come before any key is written, and the closing call after the
        // last value, so the object is well formed.
        writer.aMr()
        writer.ij("loading")
        booleanAdapter.toJson(writer, value_.loading)
        writer.ij("entityNameStr")
        stringAdapter.toJson(writer, value_.entityNameStr)
        writer.ij("clientNameStr")
        stringAdapter.toJson(writer, value_.clientNameStr)
        writer.ij("domainStr")
        stringAdapter.toJson(writer, value_.domainStr)
        writer.ij("logoUrlStr")
        stringAdapter.toJson(writer, value_.logoUrlStr)
        writer.ij("contextStr")
        stringAdapter.toJson(writer, value_.contextStr)
        writer.ij("scope")
        nullableListOfRemoteAuthScopeAdapter.toJson(writer, value_.scope)
        writer.ij("termStr")
        stringAdapter.toJson(writer, value_.termStr)
        writer.ij("sentDataSuccess")
        booleanAdapter.toJson(writer, value_.sentDataSuccess)
        writer.aMw()
    }
}
