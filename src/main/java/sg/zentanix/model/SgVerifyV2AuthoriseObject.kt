/*
 * Bundles a partner, its requested scopes and a consent object for Moshi JSON.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SgVerifyV2AuthoriseObject(
    val partner: QrId2Partner,
    val scopes: List<QrIdScope>,
    val consent: SgVerifyV2ConsentObject
)
