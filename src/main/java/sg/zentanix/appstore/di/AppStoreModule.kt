/*
 * Dagger module supplying the Play Core in-app update and review managers, each built from the
 * injected Context by its library factory.
 */
package sg.zentanix.appstore.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton as aPh

@Module
object AppStoreModule {
    /**
     * The alias aPh is javax.inject.Singleton here, so each component keeps one manager instead of
     * creating one per injection.
     */
    @aPh
    @Provides
    fun provideAppUpdateManager(context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    @aPh
    @Provides
    fun provideReviewManager(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }
}
