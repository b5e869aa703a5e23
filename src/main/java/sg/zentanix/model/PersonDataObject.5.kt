/*
 * Holds one person record that Moshi builds from JSON. Only code and name are required; every
 * other field falls back to null when its key is absent. Operator component functions let callers
 * destructure the record, as it is a plain class, not a data class.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonDataObject @JvmOverloads constructor (
        val code: String,
        val name: ValueModel,
        val assessableincome: NOAModel? = null,
        val cpfcontributions: CPFContributionsModel? = null,
        val employment: ValueModel? = null,
        val employmentsector: ValueModel? = null,
        val passtype: CodeModel? = null,
        val passexpirydate: ValueModel? = null,
        val marriagedate: ValueModel? = null,
        val marriagecertno: ValueModel? = null,
        val drivinglicence: DrivingLicenceModel? = null,
        val childrenbirthrecords: List<ChildBirthRecordsModel>? = null,
        val sponsoredchildrenrecords: List<SponsoredChildrenRecordsModel>? = null,
) {
    // Destructuring accessors; their numbers follow the full property order of the record.
    operator fun component1(): String = code

    /**
     * With component1, this supports val (code, name) = person.
     */
    operator fun component2(): ValueModel = name

    operator fun component10(): NOAModel? = assessableincome

    operator fun component11(): CPFContributionsModel? = cpfcontributions

    operator fun component12(): ValueModel? = employment

    operator fun component13(): ValueModel? = employmentsector

    operator fun component14(): CodeModel? = passtype

    operator fun component15(): ValueModel? = passexpirydate

    operator fun component16(): ValueModel? = marriagedate

    operator fun component17(): ValueModel? = marriagecertno

    operator fun component18(): DrivingLicenceModel? = drivinglicence

    /**
     * Null means the key was absent, while an empty list means it was present but empty.
     */
    operator fun component19(): List<ChildBirthRecordsModel>? = childrenbirthrecords

    operator fun component20(): List<SponsoredChildrenRecordsModel>? = sponsoredchildrenrecords
}
