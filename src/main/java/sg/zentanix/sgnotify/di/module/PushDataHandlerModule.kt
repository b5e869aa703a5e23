/*
 * Dagger binding that supplies every injected PushDataHandler as a PushDataHandlerProvider built
 * from the inbox and silent push handlers.
 */
package sg.zentanix.sgnotify.di.module

import dagger.Module
import dagger.Provides
import o.PushDataHandler
import sg.zentanix.sgnotify.utility.InboxPushDataHandler
import sg.zentanix.sgnotify.utility.SilentPushHandler

@Module
object PushDataHandlerModule {

    @Provides
    fun providesPushDataHandler(
        inboxPushDataHandler: InboxPushDataHandler,
        silentPushHandler: SilentPushHandler
    ): PushDataHandler {
        // With no scope annotation, Dagger calls this on each injection, so each request gets a
        // new instance.
        return PushDataHandlerProvider(inboxPushDataHandler, silentPushHandler)
    }
}
