package app

import android.app.Application

/**
 * The application's injecting base: the first call of onCreate builds the app-level graph and
 * fills the application's injected fields before its own start-up runs.
 */
abstract class InjectedApplication : Application() {
    private var injected = false

    /** The app-level dependency graph, one per process. */
    val component: AppComponent by lazy { AppComponent(this as NdiApplication) }

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            component.inject(this as NdiApplication)
        }
    }
}
