package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.Tables
import o.TreeMultimap
import o.columnComparator
import o.immutableCell

public class NDIFacialBioFormFactorDetailsJsonAdapter(moshi: Moshi) :
    Tables<NDIFacialBioFormFactorDetails>() {
  private val options: immutableCell.cancel =
      immutableCell.cancel.`INotificationSideChannel$Default`("form_factor_type")

  private val stringAdapter: Tables<String> = moshi.adapter(String::class.java, emptySet(),
      "form_factor_type")

  public override fun fromJson(reader: immutableCell): NDIFacialBioFormFactorDetails {
    var form_factor_type: String? = null
    reader.cancel()
    while (reader.setDefaultImpl()) {
      when (reader.cancelAll(options)) {
        // An explicit JSON null throws at once instead of being treated as absent.
        0 -> form_factor_type = stringAdapter.fromJson(reader)
            ?: throw TreeMultimap.INotificationSideChannel("form_factor_type", "form_factor_type",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.`MediaBrowserCompat$ItemReceiver`()
          reader.`MediaBrowserCompat$CustomActionResultReceiver`()
        }
      }
    }
    reader.INotificationSideChannel()
    // A key that never appears leaves form_factor_type null, so construction throws here; if the
    // key repeats, the last value read wins.
    return NDIFacialBioFormFactorDetails(
        form_factor_type = form_factor_type ?: throw TreeMultimap.cancel("form_factor_type",
            "form_factor_type", reader)
    )
  }

  public override fun toJson(writer: columnComparator, value: NDIFacialBioFormFactorDetails?) {
    // Null values are rejected rather than written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.`INotificationSideChannel$Default`()
    writer.INotificationSideChannel("form_factor_type")
    stringAdapter.toJson(writer, value.form_factor_type)
    writer.cancel()
  }

  /**
   * The capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name, 1
   * for ')'.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NDIFacialBioFormFactorDetails").append(')')
    }
}
