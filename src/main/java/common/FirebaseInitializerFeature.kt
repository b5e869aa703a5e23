package common

import app.NdiApplication

/** The Firebase core module as the feature modules see it: sets Firebase up before they use it. */
interface FirebaseInitializerFeature {
    fun initialize()

    /** Builds the module's implementation for the application. */
    interface Factory {
        fun create(app: NdiApplication): FirebaseInitializerFeature
    }
}
