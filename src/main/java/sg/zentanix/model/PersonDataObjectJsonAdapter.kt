/*
 * Converts PersonDataObject to and from a JSON object with Moshi, handing each property's value to
 * a delegate adapter that is resolved once from the supplied Moshi instance when the adapter is
 * built. Reading matches each incoming key against a fixed table of names, sends the value to the
 * delegate for that slot, skips unknown keys and then builds the object from whatever was found.
 * Every property starts as null, so absent keys never fail. Writing emits all properties in one
 * fixed order, and the JSON key "noa-basic" is paired with the assessableincome property in both
 * directions.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.Objects

/**
 * All delegate adapters are looked up in the constructor, so a Moshi instance that cannot supply
 * one of these model types fails when this adapter is built, not on first use.
 */
@Suppress("UNCHECKED_CAST")
class PersonDataObjectJsonAdapter(moshi: Moshi): JsonAdapter<PersonDataObject>() {

    @Volatile
    private var constructorRef: Constructor<PersonDataObject>? = null

    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * rely on it: "email" is position 6, so branch 6 fills email. A new key must be appended here
     * and given a branch with the same index, or values land in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "residentialstatus",
            "passportnumber", "passportexpirydate", "mobileno", "email", "regadd", "cpfbalances",
            "noa-basic", "cpfcontributions", "employment", "employmentsector","passtype",
            "passexpirydate","marriagedate","marriagecertno","drivinglicence",
            "childrenbirthrecords","sponsoredchildrenrecords","vehicles","hdbownership","election")

    /**
     * The empty set requests an adapter with no qualifier annotations; the last argument only
     * names the field for Moshi's lookup and error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java as Type?, emptySet(), "code")
    /**
     * One ValueModel delegate serves nine properties (name, passportnumber, passportexpirydate,
     * email, employment, employmentsector, passexpirydate, marriagedate and marriagecertno), so
     * replacing it changes all of them.
     */
    private val nullableValueModelAdapter: JsonAdapter<ValueModel?> = moshi.adapter(ValueModel::class.java as Type?, emptySet(), "name")
    /**
     * Shared by residentialstatus and passtype.
     */
    private val nullableCodeModelAdapter: JsonAdapter<CodeModel?> = moshi.adapter(CodeModel::class.java as Type?, emptySet(), "residentialstatus")
    private val nullableNumberModelAdapter: JsonAdapter<NumberModel?> = moshi.adapter(NumberModel::class.java as Type?, emptySet(), "mobileno")
    private val nullableAddressModelAdapter: JsonAdapter<AddressModel?> = moshi.adapter(AddressModel::class.java as Type?, emptySet(), "regadd")
    private val nullableCPFBalanceModelAdapter: JsonAdapter<CPFBalanceModel?> = moshi.adapter(CPFBalanceModel::class.java as Type?, emptySet(), "cpfbalances")
    /**
     * The label is the property name, while the JSON key read and written for this delegate is
     * "noa-basic".
     */
    private val nullableNOAModelAdapter: JsonAdapter<NOAModel?> = moshi.adapter(NOAModel::class.java as Type?, emptySet(), "assessableincome")
    private val nullableCPFContributionsModelAdapter: JsonAdapter<CPFContributionsModel?> = moshi.adapter(CPFContributionsModel::class.java as Type?, emptySet(), "cpfcontributions")
    private val nullableDrivingLicenceModelAdapter: JsonAdapter<DrivingLicenceModel?> = moshi.adapter(DrivingLicenceModel::class.java as Type?, emptySet(), "drivinglicence")
    /**
     * newParameterizedType builds the full list-of-element type, so Moshi returns a collection
     * adapter that reads each array element with the ChildBirthRecordsModel adapter; the three
     * list delegates below are built the same way.
     */
    private val nullableListOfChildBirthRecordsModelAdapter: JsonAdapter<MutableList<ChildBirthRecordsModel>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ChildBirthRecordsModel::class.java) as Type?, emptySet(), "childrenbirthrecords")
    private val nullableListOfSponsoredChildrenRecordsModelAdapter: JsonAdapter<MutableList<SponsoredChildrenRecordsModel>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, SponsoredChildrenRecordsModel::class.java) as Type?, emptySet(), "sponsoredchildrenrecords")
    private val nullableListOfPersonVehiclesModelAdapter: JsonAdapter<MutableList<PersonVehiclesModel>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, PersonVehiclesModel::class.java) as Type?, emptySet(), "vehicles")
    private val nullableListOfHdbOwnershipModelAdapter: JsonAdapter<MutableList<HdbOwnershipModel>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, HdbOwnershipModel::class.java) as Type?, emptySet(), "hdbownership")
    private val nullableElectionModelAdapter: JsonAdapter<ElectionModel?> = moshi.adapter(ElectionModel::class.java as Type?, emptySet(), "election")

    /**
     * The capacity of 38 equals the output length: 21 characters for the prefix and open
     * parenthesis, 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PersonDataObject").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object; beginObject throws if it is not.
     */
    override fun fromJson(reader: JsonReader): PersonDataObject {
        var code: String?
        var name: ValueModel?
        var residentialstatus: CodeModel?
        var passportnumber: ValueModel?
        var passportexpirydate: ValueModel?
        var mobileno: NumberModel?
        var email: ValueModel?
        var regadd: AddressModel?
        var cpfbalances: CPFBalanceModel?
        var assessableincome: NOAModel?
        var cpfcontributions: CPFContributionsModel?
        var employment: ValueModel?
        var employmentsector: ValueModel?
        var passtype: CodeModel?
        var passexpirydate: ValueModel?
        var marriagedate: ValueModel?
        var marriagecertno: ValueModel?
        var drivinglicence: DrivingLicenceModel?
        var childrenbirthrecords: MutableList<ChildBirthRecordsModel>?
        var sponsoredchildrenrecords: MutableList<SponsoredChildrenRecordsModel>?
        var vehicles: MutableList<PersonVehiclesModel>?
        var hdbownership: MutableList<HdbOwnershipModel>?
        var election: ElectionModel?
        reader.beginObject()

        // No key is required: a property whose key never appears reaches the constructor as null.
        code = null
        name = null
        residentialstatus = null
        passportnumber = null
        passportexpirydate = null
        mobileno = null
        email = null
        regadd = null
        cpfbalances = null
        assessableincome = null
        cpfcontributions = null
        employment = null
        employmentsector = null
        passtype = null
        passexpirydate = null
        marriagedate = null
        marriagecertno = null
        drivinglicence = null
        childrenbirthrecords = null
        sponsoredchildrenrecords = null
        vehicles = null
        hdbownership = null
        election = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while(reader.hasNext()) {
            // selectName consumes the name when it matches an entry in options and returns that
            // entry's index; for any other name it returns -1 and leaves the name unread.
            when(reader.selectName(options)) {
                0 -> code = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableValueModelAdapter.fromJson(reader)
                2 -> residentialstatus = this.nullableCodeModelAdapter.fromJson(reader)
                3 -> passportnumber = this.nullableValueModelAdapter.fromJson(reader)
                4 -> passportexpirydate = this.nullableValueModelAdapter.fromJson(reader)
                5 -> mobileno = this.nullableNumberModelAdapter.fromJson(reader)
                6 -> email = this.nullableValueModelAdapter.fromJson(reader)
                7 -> regadd = this.nullableAddressModelAdapter.fromJson(reader)
                8 -> cpfbalances = this.nullableCPFBalanceModelAdapter.fromJson(reader)
                9 -> assessableincome = this.nullableNOAModelAdapter.fromJson(reader)
                10 -> cpfcontributions = this.nullableCPFContributionsModelAdapter.fromJson(reader)
                11 -> employment = this.nullableValueModelAdapter.fromJson(reader)
                12 -> employmentsector = this.nullableValueModelAdapter.fromJson(reader)
                13 -> passtype = this.nullableCodeModelAdapter.fromJson(reader)
                14 -> passexpirydate = this.nullableValueModelAdapter.fromJson(reader)
                15 -> marriagedate = this.nullableValueModelAdapter.fromJson(reader)
                16 -> marriagecertno = this.nullableValueModelAdapter.fromJson(reader)
                17 -> drivinglicence = this.nullableDrivingLicenceModelAdapter.fromJson(reader)
                18 -> childrenbirthrecords = this.nullableListOfChildBirthRecordsModelAdapter.fromJson(reader)
                19 -> sponsoredchildrenrecords = this.nullableListOfSponsoredChildrenRecordsModelAdapter.fromJson(reader)
                20 -> vehicles = this.nullableListOfPersonVehiclesModelAdapter.fromJson(reader)
                21 -> hdbownership = this.nullableListOfHdbOwnershipModelAdapter.fromJson(reader)
                22 -> election = this.nullableElectionModelAdapter.fromJson(reader)
                -1 -> {
                    // skipName consumes the unmatched name and skipValue discards its whole value,
                    // including nested objects or arrays, so the next hasNext call sees the
                    // following key and the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }

        // Consumes the closing brace; it must come after the loop, once hasNext reports no more
        // names.
        reader.endObject()
        // The constructor arguments are positional, so this order must stay matched to
        // PersonDataObject's parameters or values are silently swapped between properties of the
        // same type.
        return PersonDataObject(code, name, residentialstatus, passportnumber, passportexpirydate, mobileno, email, regadd, cpfbalances, assessableincome, cpfcontributions, employment, employmentsector,
                passtype,passexpirydate,marriagedate,marriagecertno,drivinglicence,childrenbirthrecords,sponsoredchildrenrecords,vehicles,hdbownership,election)
    }

    /**
     * A null value_ throws NullPointerException with this message, so callers that need to write
     * null must use the adapter returned by nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PersonDataObject?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Each property writes its name and then its value in the same order as options. A null
        // property is passed to its delegate, which writes a JSON null, and the writer's
        // serializeNulls setting decides whether that name and null stay in the output.
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_!!.code)
        writer.name("name")
        this.nullableValueModelAdapter.toJson(writer, value_!!.name)
        writer.name("residentialstatus")
        this.nullableCodeModelAdapter.toJson(writer, value_!!.residentialstatus)
        writer.name("passportnumber")
        this.nullableValueModelAdapter.toJson(writer, value_!!.passportnumber)
        writer.name("passportexpirydate")
        this.nullableValueModelAdapter.toJson(writer, value_!!.passportexpirydate)
        writer.name("mobileno")
        this.nullableNumberModelAdapter.toJson(writer, value_!!.mobileno)
        writer.name("email")
        this.nullableValueModelAdapter.toJson(writer, value_!!.email)
        writer.name("regadd")
        this.nullableAddressModelAdapter.toJson(writer, value_!!.regadd)
        writer.name("cpfbalances")
        this.nullableCPFBalanceModelAdapter.toJson(writer, value_!!.cpfbalances)
        // This key is the same as entry 9 in options, so JSON written here reads back into
        // assessableincome.
        writer.name("noa-basic")
        this.nullableNOAModelAdapter.toJson(writer, value_!!.assessableincome)
        writer.name("cpfcontributions")
        this.nullableCPFContributionsModelAdapter.toJson(writer, value_!!.cpfcontributions)
        writer.name("employment")
        this.nullableValueModelAdapter.toJson(writer, value_!!.employment)
        writer.name("employmentsector")
        this.nullableValueModelAdapter.toJson(writer, value_!!.employmentsector)
        writer.name("passtype")
        this.nullableCodeModelAdapter.toJson(writer, value_!!.passtype)
        writer.name("passexpirydate")
        this.nullableValueModelAdapter.toJson(writer, value_!!.passexpirydate)
        writer.name("marriagedate")
        this.nullableValueModelAdapter.toJson(writer, value_!!.marriagedate)
        writer.name("marriagecertno")
        this.nullableValueModelAdapter.toJson(writer, value_!!.marriagecertno)
        writer.name("drivinglicence")
        this.nullableDrivingLicenceModelAdapter.toJson(writer, value_!!.drivinglicence)
        writer.name("childrenbirthrecords")
        this.nullableListOfChildBirthRecordsModelAdapter.toJson(writer, value_!!.childrenbirthrecords)
        writer.name("sponsoredchildrenrecords")
        this.nullableListOfSponsoredChildrenRecordsModelAdapter.toJson(writer, value_!!.sponsoredchildrenrecords)
        writer.name("vehicles")
        this.nullableListOfPersonVehiclesModelAdapter.toJson(writer, value_!!.vehicles)
        writer.name("hdbownership")
        this.nullableListOfHdbOwnershipModelAdapter.toJson(writer, value_!!.hdbownership)
        writer.name("election")
        this.nullableElectionModelAdapter.toJson(writer, value_!!.election)

        // Closes the object opened above; the writer needs this call to balance beginObject before
        // the output is complete.
        writer.endObject()
    }
}
