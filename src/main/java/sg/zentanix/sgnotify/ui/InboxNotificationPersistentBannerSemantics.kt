package sg.zentanix.sgnotify.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no semantics properties on the banner.
internal object InboxNotificationPersistentBannerSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * As an object, one shared instance serves every call, whatever the receiver.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
