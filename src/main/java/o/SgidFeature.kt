package o

import androidx.navigation.NavController
import app.NdiApplication

/** What the app asks of the consent-request module: its reset screen and its stored registration. */
interface SgidFeature {
    fun gotoResetFragment(navController: NavController)

    fun isRegistered(context: NdiApplication): Boolean

    fun clearStorage(context: NdiApplication): Boolean

    interface Factory {
        fun create(): SgidFeature
    }
}
