/*
 * Holds one person's profile record as a data class that Moshi builds from JSON. Each section is a
 * nullable nested model, and four list sections default to null. Data flows from JSON through the
 * generated adapter into the constructor, and only toString adds behavior.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonDataObject(
	val code: String?,
	val name: ValueModel?,
	val residentialstatus: CodeModel?,
	val passportnumber: ValueModel?,
	val passportexpirydate: ValueModel?,
	val mobileno: NumberModel?,
	val email: ValueModel?,
	val regadd: AddressModel?,
	val cpfbalances: CPFBalanceModel?,
	val assessableincome: NOAModel?,
	val cpfcontributions: CPFContributionsModel?,
	val employment: ValueModel?,
	val employmentsector: ValueModel?,
	val passtype: CodeModel?,
	val passexpirydate: ValueModel?,
	val marriagedate: ValueModel?,
	val marriagecertno: ValueModel?,
	val drivinglicence: DrivingLicenceModel?,
	val childrenbirthrecords: MutableList<ChildBirthRecordsModel>? = null,
	val sponsoredchildrenrecords: MutableList<SponsoredChildrenRecordsModel>? = null,
	val vehicles: MutableList<PersonVehiclesModel>? = null,
	val hdbownership: MutableList<HdbOwnershipModel>? = null,
	val election: ElectionModel?,
	@Transient
	val message: String? = null
) {

	/**
	 * Prints every property in declaration order, message included. Nested models print through
	 * their own toString, and absent values print as null.
	 */
	override fun toString(): String {
		return "PersonDataObject(" +
				"code=$code, " +
				"name=$name, " +
				"residentialstatus=$residentialstatus, " +
				"passportnumber=$passportnumber, " +
				"passportexpirydate=$passportexpirydate, " +
				"mobileno=$mobileno, " +
				"email=$email, " +
				"regadd=$regadd, " +
				"cpfbalances=$cpfbalances, " +
				"assessableincome=$assessableincome, " +
				"cpfcontributions=$cpfcontributions, " +
				"employment=$employment, " +
				"employmentsector=$employmentsector, " +
				"passtype=$passtype, " +
				"passexpirydate=$passexpirydate, " +
				"marriagedate=$marriagedate, " +
				"marriagecertno=$marriagecertno, " +
				"drivinglicence=$drivinglicence, " +
				"childrenbirthrecords=$childrenbirthrecords, " +
				"sponsoredchildrenrecords=$sponsoredchildrenrecords, " +
				"vehicles=$vehicles, " +
				"hdbownership=$hdbownership, " +
				"election=$election, " +
				"message=$message" +
				")"
	}
}
