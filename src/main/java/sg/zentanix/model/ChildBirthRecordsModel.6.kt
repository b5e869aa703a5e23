/*
 * Carries a child's birth record as a parcelable data class whose fields all default to null, with
 * describeContents overridden to step two shared counters before returning zero.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import meta.ModelSpec

@Parcelize
@ModelSpec(generated = true)
data class ChildBirthRecordsModel(

	val lifestatus: Code? = null,
	val tob: Value? = null,
	val sex: Code? = null,
	val source: String? = null,
	val classification: String? = null,
	val birthcertno: Value? = null,
	val dob: Value? = null,
	val name: Value? = null,
	val lastupdated: String? = null,
	val unavailable: Boolean? = null,
	val error: Boolean? = null
) : Parcelable {

	companion object {
		private var secondaryCounter = 0
		private var primaryCounter = 1
	}

	override fun describeContents(): Int {
		// Rolling counters; an even sum takes the failing branch
		secondaryCounter = ((primaryCounter xor 105) + (primaryCounter and 105 shl 1)) % 128
		primaryCounter = ((secondaryCounter xor 71) + (secondaryCounter and 71 shl 1)) % 128
		if (primaryCounter % 2 == 0) {
			throw NullPointerException()
		}
		return 0
	}
}
