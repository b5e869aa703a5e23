/*
 * An immutable record of one wallet balance, read and written by GovWalletBalanceJsonAdapter. Only
 * creditExpiry may be null, and created and modified are Long values.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GovWalletBalance(
    val title: String,
    val agencyName: String,
    val agencyLogo: String,
    val description: String,
    val accountId: String,
    val campaign: String,
    val created: Long,
    val modified: Long,
    val activationStatus: String,
    val creditExpiry: String?,
    val creditMetadata: List<GovWalletCreditMetadata>
)
