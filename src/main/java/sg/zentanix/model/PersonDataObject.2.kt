/*
 * Moshi maps one JSON object onto this read-only person record, with each property typed by a
 * model class and the children's birth records held as a list.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * The generated adapter needs every property, because none is nullable or has a default, so a JSON
 * key that is missing or null makes parsing fail.
 */
@JsonClass(generateAdapter = true)
class PersonDataObject(
    val regadd: AddressModel,
    val cpfbalances: CPFBalanceModel,
    val assessableincome: NOAModel,
    val cpfcontributions: CPFContributionsModel,
    val employment: ValueModel,
    val employmentsector: ValueModel,
    val passtype: CodeModel,
    val passexpirydate: ValueModel,
    val marriagedate: ValueModel,
    val marriagecertno: ValueModel,
    val drivinglicence: DrivingLicenceModel,
    val childrenbirthrecords: List<ChildBirthRecordsModel>
)
