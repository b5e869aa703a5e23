/*
 * Converts AuthTokenHeader values to and from JSON objects with the keys kid, typ and alg, using
 * Moshi. Reading walks the object key by key, keeps each known string and skips any other key,
 * then builds the header only if all three keys were found. Writing emits the three keys in a
 * fixed order through the same string adapter.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthTokenHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenHeader>() {
	/**
	 * The index of each name here must match the when branches in fromJson: kid is 0, typ 1 and
	 * alg 2.
	 */
	private val options = JsonReader.Options.of("kid", "typ", "alg")
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "kid")

	override fun fromJson(reader: JsonReader): AuthTokenHeader {
		var kid: String? = null
		var typ: String? = null
		var alg: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null fails at once here, rather than being treated as a missing
				// key.
				0 -> kid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kid", "kid", reader)
				1 -> typ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typ", "typ", reader)
				2 -> alg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg", "alg", reader)
				-1 -> {
					// -1 marks an unlisted key, so both its name and its value are skipped and the
					// reader stays aligned; for example, "x":1 is ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()

		// If a key appears twice, its last value wins; a key that never appeared throws here,
		// after the whole object has been read.
		return AuthTokenHeader(
				kid = kid ?: throw Util.missingProperty("kid", "kid", reader),
				typ = typ ?: throw Util.missingProperty("typ", "typ", reader),
				alg = alg ?: throw Util.missingProperty("alg", "alg", reader)
		)

	}

	override fun toJson(writer: JsonWriter, value: AuthTokenHeader?) {
		// A null header is rejected; callers that need to write nulls must use the adapter's
		// nullSafe() wrapper.
		if(value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("kid")
		stringAdapter.toJson(writer, value.kid)
		writer.name("typ")
		stringAdapter.toJson(writer, value.typ)
		writer.name("alg")
		stringAdapter.toJson(writer, value.alg)
		writer.endObject()
	}

	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("AuthTokenHeader").append(')')
	}
}
