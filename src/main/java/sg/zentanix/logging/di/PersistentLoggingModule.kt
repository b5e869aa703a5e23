/*
 * Supplies the logging database for injection; the !! throws if getOrCreate returns null instead
 * of passing null on.
 */
package sg.zentanix.logging.di

import android.app.Application

import dagger.Module
import dagger.Provides

import sg.zentanix.logging.db.PersistentLoggingDB

@Module
object PersistentLoggingModule {

	@Provides
	fun provideLoggingDatabase(application: Application): PersistentLoggingDB = PersistentLoggingDB.getOrCreate(application)!!
}
