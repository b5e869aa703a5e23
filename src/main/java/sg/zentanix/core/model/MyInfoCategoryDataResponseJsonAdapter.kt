/*
 * Converts MyInfoCategoryDataResponse to and from a six-key JSON object, using one delegate
 * adapter per property type taken from the Moshi instance at construction. fromJson reads keys in
 * any order into locals and uses a bitmask to record whether expirytimestamp appeared. After the
 * object closes, it calls either the primary constructor or a reflected default-argument
 * constructor, so the class's own default fills in a missing timestamp. toJson writes all six keys
 * in a fixed order.
 */
package sg.zentanix.core.model

import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MyInfoCategoryDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyInfoCategoryDataResponse>() {

	/**
	 * These positions are the indexes that selectName returns, so their order must match the when
	 * branches in fromJson; a key not listed here yields -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("consent", "financial", "floatingbutton", "persondata", "imgresource", "expirytimestamp")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "consent")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "financial")

	private val nullableFloatingButtonAdapter: JsonAdapter<FloatingButton?> = moshi.adapter(FloatingButton::class.java, emptySet(), "floatingbutton")

	private val listOfMyInfoCategoryDataAdapter: JsonAdapter<List<MyInfoCategoryData>> = moshi.adapter(Types.newParameterizedType(List::class.java, MyInfoCategoryData::class.java), emptySet(), "persondata")

	private val listOfStringAdapter: JsonAdapter<List<String>> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "imgresource")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expirytimestamp")

	@Volatile
	private var constructorRef: Constructor<MyInfoCategoryDataResponse>? = null

	override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(MyInfoCategoryDataResponse)") }

	override fun fromJson(reader: JsonReader): MyInfoCategoryDataResponse {
		// Zero is only a placeholder: when the key is absent, bit 5 of mask0 stays set and the
		// default-argument constructor uses the declared default instead of this value.
		var expiry: Long = 0L
		reader.beginObject()
		var consent: String? = null
		var financial: Boolean? = null
		var floatingButton: FloatingButton? = null
		var personData: List<MyInfoCategoryData>? = null
		var imgResource: List<String>? = null
		// Each cleared bit marks a defaulted parameter that was present in the JSON
		var mask0 = -1
		while (reader.hasNext()) {
			// A key that appears twice is read twice, and the later value wins.
			when (reader.selectName(options)) {
				0 -> {
					consent = stringAdapter.fromJson(reader)
					consent ?: throw unexpectedNull("consent", "consent", reader)
				}
				// financial and floatingbutton accept both JSON null and absence and simply stay
				// null, so no missing-property check follows for them.
				1 -> financial = nullableBooleanAdapter.fromJson(reader)
				2 -> floatingButton = nullableFloatingButtonAdapter.fromJson(reader)
				3 -> {
					personData = listOfMyInfoCategoryDataAdapter.fromJson(reader)
					personData ?: throw unexpectedNull("persondata", "persondata", reader)
				}
				4 -> {
					imgResource = listOfStringAdapter.fromJson(reader)
					imgResource ?: throw unexpectedNull("imgresource", "imgresource", reader)
				}
				5 -> {
					expiry = longAdapter.fromJson(reader)
					   ?: throw unexpectedNull(
								"expirytimestamp", "expirytimestamp",
								reader
						)
					// Clears bit 5 (0x20), the bit for the sixth constructor parameter; for
					// example, -1 becomes 0xffffffdf, the exact value tested after endObject.
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equal only when expirytimestamp was read, so every value is known and the plain
		// constructor is enough; otherwise the synthetic constructor receives mask0 and a null
		// marker.
		if (mask0 == 0xffffffdf.toInt()) {
			consent ?: throw missingProperty("consent", "consent", reader)
			personData ?: throw missingProperty("persondata", "persondata", reader)
			imgResource ?: throw missingProperty("imgresource", "imgresource", reader)
			return MyInfoCategoryDataResponse(consent, financial, floatingButton, personData, imgResource, expiry)
		} else {
			val localConstructor: Constructor<MyInfoCategoryDataResponse> = this.constructorRef ?:
			MyInfoCategoryDataResponse::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, FloatingButton::class.java, List::class.java, List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(consent ?: throw missingProperty("consent", "consent", reader), financial, floatingButton, personData ?: throw missingProperty("persondata", "persondata", reader), imgResource ?: throw missingProperty("imgresource", "imgresource", reader), expiry, mask0, /*DefaultConstructorMarker*/null)
		}
	}

	/**
	 * Rejects a null value, then writes each property through its own adapter, including nulls in
	 * financial and floatingbutton.
	 */
	override fun toJson(writer: JsonWriter, value: MyInfoCategoryDataResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("consent")
		stringAdapter.toJson(writer, value.consent)

		writer.name("financial")
		nullableBooleanAdapter.toJson(writer, value.financial)

		writer.name("floatingbutton")
		nullableFloatingButtonAdapter.toJson(writer, value.floatingbutton)

		writer.name("persondata")
		listOfMyInfoCategoryDataAdapter.toJson(writer, value.persondata)

		writer.name("imgresource")
		listOfStringAdapter.toJson(writer, value.imgresource)

		writer.name("expirytimestamp")
		longAdapter.toJson(writer, value.expirytimestamp)

		writer.endObject()
	}
}
