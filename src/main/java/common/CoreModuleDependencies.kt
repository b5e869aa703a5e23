package common

import android.content.SharedPreferences
import app.NdiApplication
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import o.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import o.AppStore
import o.LocalAuthManager
import sg.zentanix.model.AppState
import sg.zentanix.model.MaintenanceAppUpdateSubject

/** What the feature modules take from the app's graph (read through the application). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CoreModuleDependencies {
    fun app(): NdiApplication

    fun sharedPreferences(): SharedPreferences

    fun analytics(): AnalyticsTracker

    // inbox: what the inbox module's screens and view models take from the app
    fun editor(): SharedPreferences.Editor

    fun localAuthManager(): LocalAuthManager

    fun appStore(): AppStore

    fun appStateFlow(): MutableStateFlow<AppState>

    fun networkState(): StateFlow<Boolean>

    /** INBOX_PN_SHARED_FLOW: true each time the app is opened from an inbox push. */
    fun inboxPnSharedFlow(): MutableSharedFlow<Boolean>

    fun appUpdateSubject(): MutableStateFlow<MaintenanceAppUpdateSubject?>
}
