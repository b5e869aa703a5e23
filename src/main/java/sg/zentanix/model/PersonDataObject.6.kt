/*
 * Moshi's generated adapter parses a JSON object into this single person record, whose properties
 * are nested models for values, codes, addresses, finances, family, vehicles, housing and
 * elections.
 */
package sg.zentanix.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter reads the JSON key noa-basic into assessableincome. It skips message, which needs
 * its default to be transient. It fails if any non-nullable property is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PersonDataObject(
    val code: String,
    val name: ValueModel,
    val residentialstatus: CodeModel,
    val passportnumber: ValueModel,
    val passportexpirydate: ValueModel,
    val mobileno: NumberModel,
    val email: ValueModel,
    val regadd: AddressModel,
    val cpfbalances: CPFBalanceModel,
    @Json(name = "noa-basic") val assessableincome: NOAModel,
    val cpfcontributions: CPFContributionsModel,
    val employment: ValueModel,
    val employmentsector: ValueModel,
    val passtype: CodeModel,
    val passexpirydate: ValueModel,
    val marriagedate: ValueModel,
    val marriagecertno: ValueModel,
    val drivinglicence: DrivingLicenceModel,
    val childrenbirthrecords: List<ChildBirthRecordsModel>,
    val sponsoredchildrenrecords: List<SponsoredChildrenRecordsModel>,
    val vehicles: List<PersonVehiclesModel>,
    val hdbownership: List<HdbOwnershipModel>,
    val election: ElectionModel,
    @Transient
    val message: String = "",
)
