/*
 * Moshi-generated JSON request body pairing an action name with a nullable trigger_origin string
 * that records where the action was triggered.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxMessageActionRequestObject(
    @Json(name = "action") val action : String,
    @Json(name = "trigger_origin") val triggerOrigin : String?
) {
     companion object {
         /**
          * Candidate triggerOrigin strings, sent exactly as written.
          */
         const val INBOX_SUMMARY = "Inbox Summary"
         const val INBOX_DETAIL = "Inbox Detail"
         const val SYSTEM_DRAWER = "System Drawer"

         @Retention(AnnotationRetention.SOURCE)
         annotation class TRIGGERORIGINSTATES
     }
}
