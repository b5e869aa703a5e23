package common

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the push module takes from the app's graph: the inbox module its messages go to. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PushNotificationModuleDependencies {
    /** Null while the app has no inbox module; the push service then drops what it receives. */
    fun sgNotifyModule(): SgNotifyModule?
}
