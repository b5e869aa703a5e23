/*
 * Converts PersonVehiclesModel to and from JSON objects with Moshi, handing each field's value to
 * one of three nullable adapters built once from the Moshi instance. Reading matches each name to
 * its index in a fixed Options table and stores the value in a local. A bit mask records which of
 * the two Boolean fields appeared. When both appeared the plain constructor is called; otherwise
 * the synthetic defaults constructor is found by reflection and cached. Writing emits all eleven
 * names in one fixed order.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PersonVehiclesModelJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PersonVehiclesModel>() {
	/**
	 * The position of each name is the index selectName returns, so indices 9 and 10 here must
	 * stay matched to the when branches that clear mask bits 9 and 10.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("roadtaxexpirydate",
			"source", "type", "vehicleno", "coeexpirydate", "model", "make", "lastupdated",
			"iulabelno", "unavailable", "error")

	/**
	 * Seven fields share this adapter.
	 */
	private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java,
			emptySet(), "roadtaxexpirydate")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "source")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
			emptySet(), "unavailable")

	// Synthetic defaults constructor, resolved lazily on first use.
	@Volatile
	private var constructorRef: Constructor<PersonVehiclesModel>? = null

	override fun toString(): String = "GeneratedJsonAdapter(PersonVehiclesModel)"

	override fun fromJson(reader: JsonReader): PersonVehiclesModel {
		var roadtaxexpirydate: Value? = null
		var source: String? = null
		var type: Value? = null
		var vehicleno: Value? = null
		var coeexpirydate: Value? = null
		var model: Value? = null
		var make: Value? = null
		var lastupdated: String? = null
		var iulabelno: Value? = null
		var unavailable: Boolean? = null
		var error: Boolean? = null
		// A cleared bit marks a parameter that was read and must not take its default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> roadtaxexpirydate = nullableValueAdapter.fromJson(reader)

				1 -> source = nullableStringAdapter.fromJson(reader)

				2 -> type = nullableValueAdapter.fromJson(reader)

				3 -> vehicleno = nullableValueAdapter.fromJson(reader)

				4 -> coeexpirydate = nullableValueAdapter.fromJson(reader)

				5 -> model = nullableValueAdapter.fromJson(reader)

				6 -> make = nullableValueAdapter.fromJson(reader)

				7 -> lastupdated = nullableStringAdapter.fromJson(reader)

				8 -> iulabelno = nullableValueAdapter.fromJson(reader)

				9 -> {
					unavailable = nullableBooleanAdapter.fromJson(reader)
					// Clearing bit 9 (0x200) records that unavailable was present, even with a
					// JSON null, so the constructor keeps the read value instead of its default.
					mask0 = mask0 and 0xfffffdff.toInt()
				}

				10 -> {
					error = nullableBooleanAdapter.fromJson(reader)
					// Bit 10 (0x400) does the same for error.
					mask0 = mask0 and 0xfffffbff.toInt()
				}

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping both the name and the value means unknown keys are ignored,
					// whatever their value type.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Starting from -1 and clearing bits 9 and 10 gives 0xfffff9ff. If only unavailable was
		// read, the mask is 0xfffffdff, so the else branch runs and error takes its default.
		if (mask0 == 0xfffff9ff.toInt()) {
			// All parameters with defaults were present.
			return PersonVehiclesModel(
					roadtaxexpirydate = roadtaxexpirydate,
					source = source,
					type = type,
					vehicleno = vehicleno,
					coeexpirydate = coeexpirydate,
					model = model,
					make = make,
					lastupdated = lastupdated,
					iulabelno = iulabelno,
					unavailable = unavailable,
					error = error
			)
		} else {
			// Concurrent first calls may each look up the constructor; each stores an equivalent
			// one, and the volatile field makes the stored reference visible to other threads.
			val localConstructor: Constructor<PersonVehiclesModel> = this.constructorRef
					?: PersonVehiclesModel::class.java.getDeclaredConstructor(Value::class.java,
							String::class.java, Value::class.java, Value::class.java, Value::class.java,
							Value::class.java, Value::class.java, String::class.java, Value::class.java,
							Boolean::class.javaObjectType, Boolean::class.javaObjectType,
							Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
						this.constructorRef = it
					}
			// After the eleven values come the mask, whose set bits tell the constructor which
			// defaulted parameters to fill in, and null for the marker parameter.
			return localConstructor.newInstance(
					roadtaxexpirydate,
					source,
					type,
					vehicleno,
					coeexpirydate,
					model,
					make,
					lastupdated,
					iulabelno,
					unavailable,
					error,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: PersonVehiclesModel?) {
		if (value == null) {
			// A null model cannot be written directly; a nullSafe wrapper handles null before this
			// adapter is reached.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("roadtaxexpirydate")
		nullableValueAdapter.toJson(writer, value.roadtaxexpirydate)
		writer.name("source")
		nullableStringAdapter.toJson(writer, value.source)
		writer.name("type")
		nullableValueAdapter.toJson(writer, value.type)
		writer.name("vehicleno")
		nullableValueAdapter.toJson(writer, value.vehicleno)
		writer.name("coeexpirydate")
		nullableValueAdapter.toJson(writer, value.coeexpirydate)
		writer.name("model")
		nullableValueAdapter.toJson(writer, value.model)
		writer.name("make")
		nullableValueAdapter.toJson(writer, value.make)
		writer.name("lastupdated")
		nullableStringAdapter.toJson(writer, value.lastupdated)
		writer.name("iulabelno")
		nullableValueAdapter.toJson(writer, value.iulabelno)
		writer.name("unavailable")
		nullableBooleanAdapter.toJson(writer, value.unavailable)
		writer.name("error")
		nullableBooleanAdapter.toJson(writer, value.error)
		writer.endObject()
	}
}
