/*
 * Converts HdbOwnershipModel to and from a JSON object with fifteen fixed keys, using Moshi. Each
 * property is read and written through a per-type Moshi adapter that is resolved once in the
 * constructor. fromJson records in an int mask which of the two defaulted properties, unavailable
 * and error, appeared in the input. When both appeared it calls the ordinary constructor;
 * otherwise it calls, by reflection, the Kotlin constructor that fills in defaults. toJson writes
 * every key in the same order as the options list.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class HdbOwnershipModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HdbOwnershipModel>() {
  /**
   * selectName returns the position of a matched key in this list, or -1 for an unknown key, so
   * this order must match the indices in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("termoflease", "dateofpurchase",
      "leasecommencementdate", "address", "balanceloanrepayment", "originalloanrepayment", "hdbtype",
      "source", "classification", "monthlyloaninstalment", "outstandingloanbalance", "lastupdated",
      "dateofownershiptransfer", "unavailable", "error")

  /**
   * Properties of the same type share one adapter, so the four Value properties all go through
   * this one; the last argument names a field for Moshi's use.
   */
  private val nullableValueAdapter: JsonAdapter<Value?> = moshi.adapter(Value::class.java,
      emptySet(), "termoflease")

  private val nullableAddressModelAdapter: JsonAdapter<AddressModel?> =
      moshi.adapter(AddressModel::class.java, emptySet(), "address")

  private val nullableBalanceLoanRepaymentItemAdapter:
      JsonAdapter<BalanceLoanRepaymentItem?> = moshi.adapter(BalanceLoanRepaymentItem::class.java,
      emptySet(), "balanceloanrepayment")

  private val nullableIntValueAdapter: JsonAdapter<IntValue?> = moshi.adapter(IntValue::class.java,
      emptySet(), "originalloanrepayment")

  private val nullableCodeAdapter: JsonAdapter<Code?> = moshi.adapter(Code::class.java, emptySet(),
      "hdbtype")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "source")

  private val nullableDblValueAdapter: JsonAdapter<DblValue?> =
      moshi.adapter(DblValue::class.java, emptySet(), "monthlyloaninstalment")

  /**
   * The boxed Boolean type is needed so that a JSON null can be stored as a null Boolean rather
   * than failing as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unavailable")

  /**
   * Caches the reflective constructor after its first lookup. If two threads miss at the same
   * time, each looks it up and the last write wins; volatile makes the stored reference visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<HdbOwnershipModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HdbOwnershipModel)"

  /**
   * Properties whose keys are absent stay null. The exceptions are the two defaulted ones, whose
   * absence is recorded in mask0 instead.
   */
  override fun fromJson(reader: JsonReader): HdbOwnershipModel {
    var termoflease: Value? = null
    var dateofpurchase: Value? = null
    var leasecommencementdate: Value? = null
    var address: AddressModel? = null
    var balanceloanrepayment: BalanceLoanRepaymentItem? = null
    var originalloanrepayment: IntValue? = null
    var hdbtype: Code? = null
    var source: String? = null
    var classification: String? = null
    var monthlyloaninstalment: DblValue? = null
    var outstandingloanbalance: DblValue? = null
    var lastupdated: String? = null
    var dateofownershiptransfer: Value? = null
    var unavailable: Boolean? = null
    var error: Boolean? = null
    // Each cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> termoflease = nullableValueAdapter.fromJson(reader)
        1 -> dateofpurchase = nullableValueAdapter.fromJson(reader)
        2 -> leasecommencementdate = nullableValueAdapter.fromJson(reader)
        3 -> address = nullableAddressModelAdapter.fromJson(reader)
        4 -> balanceloanrepayment = nullableBalanceLoanRepaymentItemAdapter.fromJson(reader)
        5 -> originalloanrepayment = nullableIntValueAdapter.fromJson(reader)
        6 -> hdbtype = nullableCodeAdapter.fromJson(reader)
        7 -> source = nullableStringAdapter.fromJson(reader)
        8 -> classification = nullableStringAdapter.fromJson(reader)
        9 -> monthlyloaninstalment = nullableDblValueAdapter.fromJson(reader)
        10 -> outstandingloanbalance = nullableDblValueAdapter.fromJson(reader)
        11 -> lastupdated = nullableStringAdapter.fromJson(reader)
        12 -> dateofownershiptransfer = nullableValueAdapter.fromJson(reader)
        13 -> {
          unavailable = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 13 (0x2000), the position of unavailable in the parameter list. This
          // happens even when the JSON value is null, so an explicit null is passed on rather than
          // replaced by the default.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          error = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff9fff is all ones with bits 13 and 14 cleared, so this branch runs only when both
    // unavailable and error were read. With only error present, mask0 is 0xffffdfff and the
    // reflective path is taken.
    if (mask0 == 0xffff9fff.toInt()) {
      return HdbOwnershipModel(
          termoflease = termoflease,
          dateofpurchase = dateofpurchase,
          leasecommencementdate = leasecommencementdate,
          address = address,
          balanceloanrepayment = balanceloanrepayment,
          originalloanrepayment = originalloanrepayment,
          hdbtype = hdbtype,
          source = source,
          classification = classification,
          monthlyloaninstalment = monthlyloaninstalment,
          outstandingloanbalance = outstandingloanbalance,
          lastupdated = lastupdated,
          dateofownershiptransfer = dateofownershiptransfer,
          unavailable = unavailable,
          error = error
      )
    } else {
      // Missing defaulted values go through the synthetic defaults constructor.
      val localConstructor: Constructor<HdbOwnershipModel> = this.constructorRef
          ?: HdbOwnershipModel::class.java.getDeclaredConstructor(Value::class.java,
              Value::class.java, Value::class.java, AddressModel::class.java,
              BalanceLoanRepaymentItem::class.java, IntValue::class.java, Code::class.java,
              String::class.java, String::class.java, DblValue::class.java, DblValue::class.java,
              String::class.java, Value::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In the trailing Int, each set bit tells the Kotlin defaults constructor to ignore the
      // passed value and use the declared default for that parameter. The final null fills the
      // DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          termoflease,
          dateofpurchase,
          leasecommencementdate,
          address,
          balanceloanrepayment,
          originalloanrepayment,
          hdbtype,
          source,
          classification,
          monthlyloaninstalment,
          outstandingloanbalance,
          lastupdated,
          dateofownershiptransfer,
          unavailable,
          error,
          mask0,
          null
      )
    }
  }

  /**
   * Each property is passed to its adapter even when it is null, so writing an absent value is
   * left to those adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, model: HdbOwnershipModel?) {
    // Only a non-null model can be written here; a nullable top-level value needs the adapter
    // wrapped with nullSafe().
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order and spelling as the options list, so output from toJson
    // reads back through fromJson key for key.
    writer.name("termoflease")
    nullableValueAdapter.toJson(writer, model.termoflease)
    writer.name("dateofpurchase")
    nullableValueAdapter.toJson(writer, model.dateofpurchase)
    writer.name("leasecommencementdate")
    nullableValueAdapter.toJson(writer, model.leasecommencementdate)
    writer.name("address")
    nullableAddressModelAdapter.toJson(writer, model.address)
    writer.name("balanceloanrepayment")
    nullableBalanceLoanRepaymentItemAdapter.toJson(writer, model.balanceloanrepayment)
    writer.name("originalloanrepayment")
    nullableIntValueAdapter.toJson(writer, model.originalloanrepayment)
    writer.name("hdbtype")
    nullableCodeAdapter.toJson(writer, model.hdbtype)
    writer.name("source")
    nullableStringAdapter.toJson(writer, model.source)
    writer.name("classification")
    nullableStringAdapter.toJson(writer, model.classification)
    writer.name("monthlyloaninstalment")
    nullableDblValueAdapter.toJson(writer, model.monthlyloaninstalment)
    writer.name("outstandingloanbalance")
    nullableDblValueAdapter.toJson(writer, model.outstandingloanbalance)
    writer.name("lastupdated")
    nullableStringAdapter.toJson(writer, model.lastupdated)
    writer.name("dateofownershiptransfer")
    nullableValueAdapter.toJson(writer, model.dateofownershiptransfer)
    writer.name("unavailable")
    nullableBooleanAdapter.toJson(writer, model.unavailable)
    writer.name("error")
    nullableBooleanAdapter.toJson(writer, model.error)
    writer.endObject()
  }
}
