package sg.zentanix.sgnotify.di.module

import o.ProvidesBinding
import o.PushDataHandler
import sg.zentanix.sgnotify.utility.InboxPushDataHandler
import sg.zentanix.sgnotify.utility.SilentPushHandler

object PushDataHandlerModule {

    @ProvidesBinding
    fun providesPushDataHandler(
        inboxPushDataHandler: InboxPushDataHandler,
        silentPushHandler: SilentPushHandler
    ): PushDataHandler {
        // Both handlers are wrapped together, so callers injecting PushDataHandler get one
        // combined instance.
        return PushDataHandlerProvider(inboxPushDataHandler, silentPushHandler)
    }
}
