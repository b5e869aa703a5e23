/*
 * Groups app-wide state into one immutable data class: update status, feature kill switches, a
 * notification flag and optional detail objects, all defaulted so AppState() needs no arguments.
 */
package sg.zentanix.model

/**
 * Some kill switches are Boolean? defaulting to null, a third value besides true and false; inbox,
 * doc wallet and gov wallet default to false.
 */
data class AppState(
    val updateState: AppUpdateState = AppUpdateState.NO_UPDATE_AVAILABLE,
    val killSwitchEServiceState: Boolean? = null,
    val killSwitchInboxState: Boolean = false,
    val killSwitchMyInfoState: Boolean? = null,
    val killSwitchDocWallet: Boolean = false,
    val killSwitchGovWallet: Boolean = false,
    val killSwitchCdiProfileState: Boolean? = null,
    val killSwitchInHumanDetection: Boolean? = null,
    val killSwitchTimerShakeDetection: Boolean? = null,
    val notificationsEnabledState: Boolean = true,
    val maintenanceObj: MaintenanceObj? = null,
    val scamWarningObj: ScamWarningObj? = null,
    val preConsent: PreConsentObj? = null,
    val messageDrawerObj: MessageDrawerObj? = null,
    val stepUpDrawerReqSecs:Int? = null,
) {
    enum class AppUpdateState {
        NO_UPDATE_AVAILABLE,
        OPTIONAL_UPDATE_AVAILABLE,
        APP_STORE_MANDATORY_UPDATE_AVAILABLE,
        MANDATORY_UPDATE_AVAILABLE,
        OS_VERSION_NOT_SUPPORTED
    }
}
