package sg.zentanix.appstore

import logging.Logger

class AppGalleryFeatureImpl {

    suspend fun checkMaintenanceAppStoreUpdate(): Any {
        // Logs the cause of a failed run, if there is one
        val handleFailure: suspend (Any?, Throwable?) -> Unit = { _, cause ->
            cause?.let {
                // The first %s receives the label, the second the cause's text.
                Logger.instance.log(null, "Debug -- %s failed, message -- %s", "Notifications enabled", cause.toString())
            }
        }
        // Callers always receive Unit, whatever happens.
        return Unit
    }

}
