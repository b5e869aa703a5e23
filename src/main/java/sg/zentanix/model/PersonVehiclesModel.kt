/*
 * Carries one vehicle record that Moshi decodes from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must be changed
 * together. Each nullable Value is written as a presence int (1 or 0) followed by its own payload
 * when present, while both strings go through writeString directly.
 */
package sg.zentanix.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter at build time; if unavailable or error is absent from the JSON,
 * its null default applies.
 */
@JsonClass(generateAdapter = true)
data class PersonVehiclesModel (
	val roadtaxexpirydate: Value?,
	val source: String?,
	val type: Value?,
	val vehicleno: Value?,
	val coeexpirydate: Value?,
	val model: Value?,
	val make: Value?,
	val lastupdated: String?,
	val iulabelno: Value?,
	val unavailable: Boolean? = null,
	val error: Boolean? = null
) : Parcelable
{
	override fun describeContents(): Int {
		return 0
	}

	// Any field added, removed or reordered here must be mirrored in Creator, or every later read
	// is shifted.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (roadtaxexpirydate != null) {
			parcel.writeInt(1)
			roadtaxexpirydate.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		parcel.writeString(source)

		if (type != null) {
			parcel.writeInt(1)
			type.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		if (vehicleno != null) {
			parcel.writeInt(1)
			vehicleno.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		if (coeexpirydate != null) {
			parcel.writeInt(1)
			coeexpirydate.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		if (model != null) {
			parcel.writeInt(1)
			model.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		if (make != null) {
			parcel.writeInt(1)
			make.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		parcel.writeString(lastupdated)

		if (iulabelno != null) {
			parcel.writeInt(1)
			iulabelno.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}

		// A nullable Boolean takes two ints: for example false writes 1 then 0, while null writes
		// only a single 0.
		if (unavailable != null) {
			parcel.writeInt(1)
			parcel.writeInt((if (unavailable) 1 else 0))
		} else {
			parcel.writeInt(0)
		}

		if (error != null) {
			parcel.writeInt(1)
			parcel.writeInt((if (error) 1 else 0))
		} else {
			parcel.writeInt(0)
		}
	}

	class Creator : Parcelable.Creator<PersonVehiclesModel> {
		/**
		 * A flag of 0 yields null and consumes no payload, so the next read starts at the
		 * following field.
		 */
		override fun createFromParcel(parcel: Parcel): PersonVehiclesModel {
			val roadtaxexpirydate =
				if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			val source = parcel.readString()

			val type =
				if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			val vehicleno  = if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			val coeexpirydate  = if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			val model  = if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			val make  = if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			val lastupdated = parcel.readString()

			val iulabelno  = if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel)

			// Reading 1 then 0 yields false, which restores the value written for false.
			var unavailable = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
			var error = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)

			return PersonVehiclesModel(roadtaxexpirydate,
				source,
				type,
				vehicleno,
				coeexpirydate,
				model,
				make,
				lastupdated,
				iulabelno,
				unavailable,
				error)
		}

		override fun newArray(size: Int): Array<PersonVehiclesModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static Java field, which is where Android looks up a
		 * Parcelable's creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<PersonVehiclesModel> = Creator()
	}
}
