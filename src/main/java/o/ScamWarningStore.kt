package o

import android.content.SharedPreferences
import sg.zentanix.model.ScamWarningLoadingObject

/** The scam-warning loading screen's settings as the app keeps them in its preferences. */
object ScamWarningStore {
    fun loadScamWarningObject(preferences: SharedPreferences): ScamWarningLoadingObject = ScamWarningLoadingObject(
        loadingImage = preferences.getInt("SCAM_WARNING_LOADING_IMAGE", 0),
        loadingCardIndex = preferences.getInt("SCAM_WARNING_LOADING_CARD_INDEX", 0),
        loadingDuration = preferences.getLong("SCAM_WARNING_LOADING_DURATION", 3000),
    )
}
