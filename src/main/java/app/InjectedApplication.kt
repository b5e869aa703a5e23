package app

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application's injecting base: holds the app-level graph ([AppComponent]) for Hilt's
 * managers, which the activities' and fragments' injecting bases reach through the application,
 * and fills the application's injected fields before its own start-up runs.
 */
abstract class InjectedApplication : Application(), GeneratedComponentManagerHolder {
    private var injected = false

    private val componentManager = ApplicationComponentManager { AppComponent(this as NdiApplication) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AppComponent).inject(this as NdiApplication)
        }
    }
}
