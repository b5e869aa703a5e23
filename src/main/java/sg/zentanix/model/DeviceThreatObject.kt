/*
 * Carries one device threat report through Moshi JSON: time, state list, client id and device
 * details are required, while the other five strings default to null.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceThreatObject (
    val time:Long,
    val security_authRef:String? = null,
    val security_docSignRef:String? = null,
    val security_txnSignRef:String? = null,
    val security_flow:String? = null,
    val security_operation:String? = null,
    val security_state: List<String>,
    val security_clientId: String,
    val security_device_details: DeviceDetails)
