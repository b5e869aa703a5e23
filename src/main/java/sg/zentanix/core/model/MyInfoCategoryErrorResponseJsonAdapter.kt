/*
 * Converts MyInfoCategoryErrorResponse to and from a JSON object with four string keys, sharing
 * one String adapter among them. fromJson collects keys in any order, skips unknown ones and
 * builds the object only after the closing brace; toJson writes the four keys in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MyInfoCategoryErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoCategoryErrorResponse>() {

	/**
	 * selectName returns indexes 0 to 3 for these names in this order, matching the when branches
	 * in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "error", "errorDescription", "errorTitle")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(MyInfoCategoryErrorResponse)") }

	override fun fromJson(reader: JsonReader): MyInfoCategoryErrorResponse {
		reader.beginObject()
		var id: String? = null
		var error: String? = null
		var errorDescription: String? = null
		var errorTitle: String? = null
		// An explicit JSON null for any key fails at once with unexpectedNull, while a key that
		// never appears fails with missingProperty only after endObject; a repeated key keeps its
		// last value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = stringAdapter.fromJson(reader)
					id ?: throw unexpectedNull("id", "id", reader)
				}
				1 -> {
					error = stringAdapter.fromJson(reader)
					error ?: throw unexpectedNull("error", "error", reader)
				}
				2 -> {
					errorDescription = stringAdapter.fromJson(reader)
					errorDescription ?: throw unexpectedNull("errorDescription", "errorDescription", reader)
				}
				3 -> {
					errorTitle = stringAdapter.fromJson(reader)
					errorTitle ?: throw unexpectedNull("errorTitle", "errorTitle", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Arguments are evaluated in order, so when several keys are missing, the error names the
		// first absent one in the order id, error, errorDescription, errorTitle.
		return MyInfoCategoryErrorResponse(
			id ?: throw missingProperty("id", "id", reader),
			error ?: throw missingProperty("error", "error", reader),
			errorDescription ?: throw missingProperty("errorDescription", "errorDescription", reader),
			errorTitle ?: throw missingProperty("errorTitle", "errorTitle", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: MyInfoCategoryErrorResponse?) {
		// A null value is rejected rather than written as JSON null.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)

		writer.name("error")
		stringAdapter.toJson(writer, value.error)

		writer.name("errorDescription")
		stringAdapter.toJson(writer, value.errorDescription)

		writer.name("errorTitle")
		stringAdapter.toJson(writer, value.errorTitle)

		writer.endObject()
	}
}
