package sg.zentanix.model

import com.squareup.moshi.Moshi
import o.Tables
import o.addNode
import o.columnComparator
import o.immutableCell

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class SafeEntrySelfCheckListBaseItem_SafeEntrySelfCheckHeaderFooterJsonAdapter(moshi: Moshi) :
  Tables<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter>() {
  /**
   * Names are matched by position, so header is 0, subHeader 1, link 2 and footer 3 in fromJson;
   * reordering this list without the when branches assigns values to the wrong fields.
   */
  private val options: immutableCell.cancel = immutableCell.cancel.`INotificationSideChannel$Default`("header", "subHeader",
      "link", "footer")

  private val nullableStringAdapter: Tables<String?> = moshi.notify(String::class.java,
      addNode.`INotificationSideChannel$Default`, "header")

  override fun toString(): String = "GeneratedJsonAdapter(SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter)"

  override fun fromJson(cell: immutableCell): SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter {
    // Absent names leave their field null, so an empty object gives an item with all four fields
    // null.
    var header: String? = null
    var subHeader: String? = null
    var link: String? = null
    var footer: String? = null
    cell.cancel()
    while (cell.setDefaultImpl()) {
      // A repeated name overwrites the earlier value, so the last one wins.
      when (cell.cancelAll(options)) {
        0 -> header = nullableStringAdapter.fromJson(cell)
        1 -> subHeader = nullableStringAdapter.fromJson(cell)
        2 -> link = nullableStringAdapter.fromJson(cell)
        3 -> footer = nullableStringAdapter.fromJson(cell)
        -1 -> {
          // Unknown name, skip it.
          cell.`MediaBrowserCompat$ItemReceiver`()
          cell.`MediaBrowserCompat$CustomActionResultReceiver`()
        }
      }
    }
    cell.INotificationSideChannel()
    return SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter(
        header = header,
        subHeader = subHeader,
        link = link,
        footer = footer
    )
  }

  override fun toJson(writer: columnComparator,
      value: SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckHeaderFooter?) {
    // Only the item must be non-null; its fields may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.`INotificationSideChannel$Default`()
    writer.INotificationSideChannel("header")
    nullableStringAdapter.toJson(writer, value.header)
    writer.INotificationSideChannel("subHeader")
    nullableStringAdapter.toJson(writer, value.subHeader)
    writer.INotificationSideChannel("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.INotificationSideChannel("footer")
    nullableStringAdapter.toJson(writer, value.footer)
    writer.cancel()
  }
}
