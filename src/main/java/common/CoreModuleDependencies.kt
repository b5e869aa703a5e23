package common

import android.content.SharedPreferences
import app.NdiApplication
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import o.AnalyticsTracker

/** What the feature modules take from the app's graph (read through the application). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CoreModuleDependencies {
    fun app(): NdiApplication

    fun sharedPreferences(): SharedPreferences

    fun analytics(): AnalyticsTracker
}
