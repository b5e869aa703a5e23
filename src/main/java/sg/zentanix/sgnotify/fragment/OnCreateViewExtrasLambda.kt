/*
 * Casts an untyped message to InboxMessage and returns its extras; any other type throws
 * ClassCastException.
 */
package sg.zentanix.sgnotify.fragment

import common.InboxMessage
import common.MessageExtras
import kotlin.jvm.internal.Lambda

internal object OnCreateViewExtrasLambda : Lambda<MessageExtras>(1), (Any?) -> MessageExtras {
    override fun invoke(message: Any?): MessageExtras {
        return (message as InboxMessage).extras
    }
}
