package o

/** The maintenance notice's settings for this run of the app: whether the notice was skipped. */
class MaintenanceSettings {
    @Volatile
    var isSkipped: Boolean = false

    companion object {
        @JvmStatic
        val instance: MaintenanceSettings = MaintenanceSettings()
    }
}
