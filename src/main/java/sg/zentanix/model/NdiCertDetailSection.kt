/*
 * Groups NdiCertDetailItem entries under a title that defaults to empty.
 */
package sg.zentanix.model

data class NdiCertDetailSection(
        val title: String = "",
        val ndiCertItems: List<NdiCertDetailItem>
)
