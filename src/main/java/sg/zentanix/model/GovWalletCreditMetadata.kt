/*
 * One pair of a label string and a value string, both required, listed inside
 * GovWalletBalance.creditMetadata.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GovWalletCreditMetadata(val label: String, val value: String)
