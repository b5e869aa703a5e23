package common

import org.json.JSONObject

/**
 * Reads the fields of a decoded JSON payload (a verified token's claims, as nested maps and
 * lists): a missing field or one of another type reads as null (or an empty array).
 */
object PayloadUtil {
    /** The object under [key], or null. */
    @Suppress("UNCHECKED_CAST")
    fun getMap(payload: Map<String, Any>, key: String): Map<String, Any>? = payload[key] as? Map<String, Any>

    /** The string under [key], or null. */
    fun getString(payload: Map<String, Any>, key: String): String? = payload[key] as? String

    /** The strings of the list under [key]; empty when there is none. */
    fun getStringArray(payload: Map<String, Any>, key: String): Array<String> =
        (payload[key] as? List<*>)?.filterIsInstance<String>()?.toTypedArray() ?: emptyArray()

    /** The device verdict as the JSON text it came in. */
    fun getVerdictJson(deviceIntegrity: Map<String, Any>): String = JSONObject(deviceIntegrity).toString()
}
