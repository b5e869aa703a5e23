package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and, except message, has no default, so each other must be supplied. message is a JVM
 * transient field, yet the data class still includes it in equals, hashCode and copy.
 */
@JsonClass(generateAdapter = true)
data class PersonDataObject (
    val code: String,
    val name: ValueModel,
    val residentialstatus: CodeModel,// CodeModel
    val passportnumber: ValueModel,
    val passportexpirydate: ValueModel,
    val mobileno: NumberModel,
    val email: ValueModel,
    val regadd: AddressModel,
    val cpfbalances: CPFBalanceModel,
    val assessableincome: NOAModel,
    val cpfcontributions: CPFContributionsModel,
    val employment: ValueModel,
    val employmentsector: ValueModel,
    val passtype: CodeModel,// CodeModel
    val passexpirydate: ValueModel,
    val marriagedate: ValueModel,
    val marriagecertno: ValueModel,
    val drivinglicence: DrivingLicenceModel,
    val childrenbirthrecords : List<ChildBirthRecordsModel>,
    val sponsoredchildrenrecords : List<SponsoredChildrenRecordsModel>,
    val vehicles : List<PersonVehiclesModel>,
    val hdbownership : List<HdbOwnershipModel>,
    val election : ElectionModel,
    @Transient val message: String = ""
)
