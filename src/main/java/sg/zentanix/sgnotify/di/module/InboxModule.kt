/*
 * Dagger module that builds the inbox database and the silent-push handler from the application
 * object.
 */
package sg.zentanix.sgnotify.di.module

import android.content.Context

import app.NdiApplication
import androidx.work.WorkManager as ShowIconHelper
import dagger.Module
import dagger.Provides

import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.utility.SilentPushHandler

@Module
object InboxModule {

    @Provides
    fun providesInboxDB(context: NdiApplication): InboxDB {
        // The !! makes a null instance throw at injection time.
        return InboxDB.getInstance(context as Context)!!
    }

    @Provides
    fun providesInboxSilentMessageHandler(context: NdiApplication): SilentPushHandler {
        // ShowIconHelper is WorkManager under an alias, so the handler gets the app-wide
        // WorkManager.
        return SilentPushHandler(context, ShowIconHelper.getInstance(context as Context))
    }

}
