/*
 * Carries push message data as a string map or a Bundle, either possibly null.
 */
package sg.zentanix.model

import android.os.Bundle

sealed class PushMessage {
    data class FcmMessage(val messageData: Map<String, String>?) : PushMessage()
    data class PushyMessage(val messageData: Bundle?) : PushMessage()
}
