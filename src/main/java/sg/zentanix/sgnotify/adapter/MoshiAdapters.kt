/*
 * Builds JSON adapters for the inbox model types once, from the Moshi instance that MoshiProvider
 * returns, so callers share them rather than asking Moshi each time. Each property uses Moshi's
 * adapter overload that takes a type, an empty annotation set (Util.NO_ANNOTATIONS) and a null
 * field name, so it gets the plain, unqualified adapter for that type. Only the list adapter is
 * built on each call, from a parameterized type.
 */
package sg.zentanix.sgnotify.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import common.MoshiProvider
import com.squareup.moshi.internal.Util
import sg.zentanix.sgnotify.model.FormFactorAttributesPayload
import sg.zentanix.sgnotify.model.InboxApiCtaRequestObject
import sg.zentanix.sgnotify.model.InboxApiCtaResponseObject
import sg.zentanix.sgnotify.model.InboxErrorResponse
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.model.InboxFcmMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sgnotify.model.InboxTopicPinRequest
import sg.zentanix.sgnotify.model.NetworkInboxActionRequestObject

/**
 * As a Kotlin object, all its properties are initialized together on first access to any of them.
 * MoshiProvider must therefore be ready by then, and if any one adapter fails to build, that first
 * access fails.
 */
object MoshiAdapters {

    val hashMapStrStr: JsonAdapter<Map<String, String>> =
        MoshiProvider.getMoshi().adapter(Map::class.java, Util.NO_ANNOTATIONS, null)

    val inboxErrorResponseObject: JsonAdapter<InboxErrorResponseObject> =
        MoshiProvider.getMoshi().adapter(
            InboxErrorResponseObject::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val inboxApiCtaRequestObject: JsonAdapter<InboxApiCtaRequestObject> =
        MoshiProvider.getMoshi().adapter(
            InboxApiCtaRequestObject::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val inboxApiCtaResponseObject: JsonAdapter<InboxApiCtaResponseObject> =
        MoshiProvider.getMoshi().adapter(
            InboxApiCtaResponseObject::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val inboxActionRequest: JsonAdapter<InboxMessageActionRequestObject> =
        MoshiProvider.getMoshi().adapter(
            InboxMessageActionRequestObject::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val networkInboxActionRequest: JsonAdapter<NetworkInboxActionRequestObject> =
        MoshiProvider.getMoshi().adapter(
            NetworkInboxActionRequestObject::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val inboxFcmMessage: JsonAdapter<InboxFcmMessage> =
        MoshiProvider.getMoshi().adapter(
            InboxFcmMessage::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val formFactorAttributesPayload: JsonAdapter<FormFactorAttributesPayload> =
        MoshiProvider.getMoshi().adapter(
            FormFactorAttributesPayload::class.java,
            Util.NO_ANNOTATIONS,
            null
        )


    val inboxTopicPinRequest: JsonAdapter<InboxTopicPinRequest> =
        MoshiProvider.getMoshi().adapter(
            InboxTopicPinRequest::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    val inboxErrorResponse: JsonAdapter<InboxErrorResponse> =
        MoshiProvider.getMoshi().adapter(
            InboxErrorResponse::class.java,
            Util.NO_ANNOTATIONS,
            null
        )

    /**
     * Unlike the properties, this asks Moshi for the adapter again on every call instead of
     * holding it.
     */
    fun inboxMessageCallToActionListAdapter(): JsonAdapter<List<InboxMessageCallToAction>> {
        // Java erases List's element type, so this parameterized type is what lets Moshi choose
        // the InboxMessageCallToAction element adapter. A plain List::class.java would not carry
        // that element type.
        val callToActionListAdapter =
            Types.newParameterizedType(
                List::class.java,
                InboxMessageCallToAction::class.java
            )
        return MoshiProvider.getMoshi().adapter(
            callToActionListAdapter,
            Util.NO_ANNOTATIONS,
            null
        )
    }

}
