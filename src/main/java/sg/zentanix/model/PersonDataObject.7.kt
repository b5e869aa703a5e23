package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Every property except cpfbalances is nullable, and the four lists default to null so callers may
 * leave them out. The generated equals, hashCode and copy still include message, even though its
 * field is marked transient.
 */
@JsonClass(generateAdapter = true)
data class PersonDataObject(
	private val code: String?,
	private val name: ValueModel?,
	private val residentialstatus: CodeModel?,
	private val passportnumber: ValueModel?,
	private val passportexpirydate: ValueModel?,
	private val mobileno: NumberModel?,
	private val email: ValueModel?,
	private val regadd: AddressModel?,
	private val cpfbalances: CPFBalanceModel,
	private val assessableincome: NOAModel?,
	private val cpfcontributions: CPFContributionsModel?,
	private val employment: ValueModel?,
	private val employmentsector: ValueModel?,
	private val passtype: CodeModel?,
	private val passexpirydate: ValueModel?,
	private val marriagedate: ValueModel?,
	private val marriagecertno: ValueModel?,
	private val drivinglicence: DrivingLicenceModel?,
	private val childrenbirthrecords: MutableList<ChildBirthRecordsModel>? = null,
	private val sponsoredchildrenrecords: MutableList<SponsoredChildrenRecordsModel>? = null,
	private val vehicles: MutableList<PersonVehiclesModel>? = null,
	private val hdbownership: MutableList<HdbOwnershipModel>? = null,
	private val election: ElectionModel?,
	@Transient
	private val message: String?
) {

	/**
	 * This override replaces the generated toString, so a newly added property is not printed
	 * until it is also listed here.
	 */
	override fun toString(): String {
		// Null properties print as "null"; nested models and lists print through their own
		// toString.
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
