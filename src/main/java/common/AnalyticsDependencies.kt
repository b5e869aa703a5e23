package common

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the analytics module takes from the app's graph (read through the application). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsDependencies {
    fun firebaseInitializerFeature(): FirebaseInitializerFeature
}
