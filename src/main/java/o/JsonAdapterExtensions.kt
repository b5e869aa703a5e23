package o

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException

/**
 * Decodes [json] with this adapter; a null or blank text, malformed JSON or a body of another
 * shape gives null instead of an exception.
 */
fun <T> JsonAdapter<T>.fromJsonOrNull(json: String?): T? {
    if (json.isNullOrBlank()) return null
    return try {
        fromJson(json)
    } catch (e: IOException) {
        null
    } catch (e: JsonDataException) {
        null
    }
}
