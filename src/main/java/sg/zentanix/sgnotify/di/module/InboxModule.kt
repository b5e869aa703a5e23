package sg.zentanix.sgnotify.di.module

import android.content.Context

import o.AppContext
import o.ProviderMethod
import o.ShowIconHelper

import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.utility.SilentPushHandler

object InboxModule {

    @ProviderMethod
    fun provideInboxDB(context: AppContext): InboxDB {
        // Throws ClassCastException unless the given AppContext is also an Android Context.
        return InboxDB.getInstance(context as Context)
    }

    @ProviderMethod
    fun provideSilentPushHandler(context: AppContext): SilentPushHandler {
        // Only the helper lookup needs the cast; the handler takes the AppContext as is.
        return SilentPushHandler(context, ShowIconHelper.getInstance(context as Context))
    }

}
