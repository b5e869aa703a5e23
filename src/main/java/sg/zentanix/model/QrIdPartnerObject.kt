package sg.zentanix.model

import codegen.JsonModel

@JsonModel(generateAdapter = true)
data class QrIdPartnerObject(
    val partner: QrIdPartner,
    val scopes: List<QrIdScope>,
    @Transient
    val identity: PersonDataObject? = null
)
