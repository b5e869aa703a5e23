package o

import com.squareup.moshi.JsonAdapter

/** Reads an error response's body with the adapter of its JSON shape. */
object ErrorBodyParser {
    /** The body read by [adapter]; null for no body or an empty one. */
    fun <T> parse(adapter: JsonAdapter<T>, body: String?): T? =
        if (body.isNullOrBlank()) null else adapter.fromJson(body)
}
