package sg.zentanix.sgnotify.model

import o.Table
import o.getColumnKey
import kotlin.annotation.AnnotationRetention

@getColumnKey(`INotificationSideChannel$Default` = true)
data class InboxMessageCallToAction(
    @Table.Cell(INotificationSideChannel = "action_name") val name: String? = null,
    @Table.Cell(INotificationSideChannel = "action_url") val url: String?,
    @Table.Cell(INotificationSideChannel = "action_type") val type: String = HYPERLINK,
    @Table.Cell(INotificationSideChannel = "action_prompt") val prompt: String? = null
) {

    companion object {

        /**
         * HYPERLINK is also the default type when none is given.
         */
        const val HYPERLINK = "HYPERLINK"
        const val NAVIGATION = "NAVIGATION"
        const val API = "API"
        const val API_NO_CONFIRM = "API_NO_CONFIRM"
        const val ESERVICE = "ESERVICE"
        const val LOCAL_ACTION_FEEDBACK = "local_action_feedback"

        /**
         * SOURCE retention drops this annotation at compile time, so nothing checks it at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class ACTIONTYPES
        
        /**
         * LOCAL_ACTION_FEEDBACK is not in this list, so a membership check against it rejects that
         * type.
         */
        val SUPPORTED_TYPES = listOf(
                HYPERLINK,
                NAVIGATION,
                API,
                API_NO_CONFIRM,
                ESERVICE
        )
    }
}
