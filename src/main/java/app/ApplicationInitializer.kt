package app

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import o.ApplicationInitRunnable
import java.util.concurrent.Executors

/**
 * Initialises the libraries that need the application before first use (the time-zone rules of
 * ThreeTen), on a background thread so the start does not wait on them.
 */
class ApplicationInitializer private constructor() {
    companion object {
        @JvmStatic
        fun init(application: Application) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(ApplicationInitRunnable(ApplicationInitializer(), application))
            executor.shutdown()
        }

        @JvmStatic
        fun initialize(initializer: ApplicationInitializer, application: Application) {
            AndroidThreeTen.init(application)
        }
    }
}
