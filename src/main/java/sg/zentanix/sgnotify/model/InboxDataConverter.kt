/*
 * Converts inbox call-to-action lists, action request objects and topic pin requests to and from
 * JSON strings through shared Moshi adapters, passing null straight through both ways. Each encode
 * method pairs with the decode method below it, and @JvmStatic exposes all six as static methods
 * to Java callers.
 */
package sg.zentanix.sgnotify.model

import sg.zentanix.sgnotify.adapter.MoshiAdapters

object InboxDataConverter {

        @JvmStatic
        fun encodeMessages(list: List<InboxMessageCallToAction>?): String? {
            return list?.let { MoshiAdapters.inboxMessageCallToActionListAdapter().toJson(it) }
        }

        @JvmStatic
        fun decodeMessages(s: String?): List<InboxMessageCallToAction>? {
            // A malformed string makes Moshi's fromJson throw instead of returning null, while the
            // JSON literal null decodes to null.
            return s?.let { MoshiAdapters.inboxMessageCallToActionListAdapter().fromJson(it) }
        }

        @JvmStatic
        fun encodeAction(obj: InboxMessageActionRequestObject?): String? {
            return obj?.let { MoshiAdapters.inboxActionRequest.toJson(it) }
        }

        @JvmStatic
        fun decodeAction(s: String?): InboxMessageActionRequestObject? {
            return s?.let { MoshiAdapters.inboxActionRequest.fromJson(it) }
        }

        @JvmStatic
        fun topicPinRequestToJson(obj: InboxTopicPinRequest?): String? {
            return obj?.let { MoshiAdapters.inboxTopicPinRequest.toJson(it) }
        }

        @JvmStatic
        fun jsonToTopicPinRequest(s: String?): InboxTopicPinRequest? {
            return s?.let { MoshiAdapters.inboxTopicPinRequest.fromJson(it) }
        }

}
