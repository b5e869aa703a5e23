package sg.zentanix.model

import annotations.JsonModel

/**
 * Value type: equality and hashing cover partner, scopes and consent together.
 */
@JsonModel(generateAdapter = true)
data class SgVerifyV2AuthoriseObject(
    val partner: QrId2Partner,
    val scopes: List<QrIdScope>,
    val consent: SgVerifyV2ConsentObject
)
