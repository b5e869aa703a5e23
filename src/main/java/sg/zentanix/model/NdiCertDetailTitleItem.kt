/*
 * Holds three nullable text values as one immutable detail item, with value-based equality.
 */
package sg.zentanix.model

/**
 * Any of the three texts may be null.
 */
data class NdiCertDetailTitleItem(val header: String?,
                                  val subText: String?,
                                  val title:  String?) : BaseNdiCertDetailItem()
