package sg.zentanix.sgid.model

/**
 * Data class equality and copy cover all four fields, including block.
 */
data class RequestedDataObject(
    val pid: String,
    val session_key: String,
    val block: Map<String,SgidSignedBlock?>,
    val block_key: String,
){}
