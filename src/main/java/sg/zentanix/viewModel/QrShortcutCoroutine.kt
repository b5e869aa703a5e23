package sg.zentanix.viewModel

import sg.zentanix.model.AppState

/**
 * Reads the appLinkToLoginShortcut flag from the app state's scam warning settings,
 * falling back to shared preferences, and stores it on the view model.
 */
class QrShortcutCoroutine(private val viewModel: QrAuthenticationFragmentViewModel) : suspend (AppState?) -> Unit {
    override suspend fun invoke(cache: AppState?) {
        var isAppLinkToLoginShortcut: Boolean
        // The cached value wins whenever present, even when false. Preferences are read only if
        // the cache, its scam warning object or the flag is null.
        val value: Boolean? = cache?.scamWarningObj?.appLinkToLoginShortcut
        if (value != null) {
            isAppLinkToLoginShortcut = value
        } else {
            // Falls back to false when the key is absent.
            isAppLinkToLoginShortcut = QrAuthenticationFragmentViewModel
                .readPreferences(viewModel)
                .getBoolean("SCAM_WARNING_APPLINK_TO_LOGIN_SHORTCUT", false)
        }
        viewModel.setPending(isAppLinkToLoginShortcut)

        // Log arguments are built but never logged
        arrayOf(
            "getFirebaseAppLinkToLoginShortcutSwitchResponse",
            "isAppLinkToLoginShortcut=${viewModel.isAuthenticated2()}"
        )
    }
}
