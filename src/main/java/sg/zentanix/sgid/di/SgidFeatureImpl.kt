/*
 * Provides sgid navigation and local-storage helpers: one method opens the reset screen, and two
 * others wrap a fresh SgidStorageUtil for the given application to check or wipe stored data. Both
 * storage methods catch any exception and report false instead of throwing.
 */
package sg.zentanix.sgid.di

import app.NdiApplication as AppContext2
import common.FeatureScope as FeatureScoped
import javax.inject.Inject
import androidx.navigation.NavController
import androidx.navigation.navOptions
import o.SgidFeature
import sg.zentanix.sgid.R
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil

@FeatureScoped
internal class SgidFeatureImpl @Inject constructor(): SgidFeature {
    private val VALID_SGID_DOMAIN = "https://link.id.gov.sg"
    private val SGID_QR_REGEX_MATCH = "^(${VALID_SGID_DOMAIN}(/oauth(/)?)).*"
    private val SGID_REQUEST_QUERY_PARAM = "request_id"
    private val SGID_REQUEST_PARAMS = setOf(SGID_REQUEST_QUERY_PARAM)

    /**
     * Pushes the reset destination with no arguments; the pop animations play when the user goes
     * back from it.
     */
    override fun gotoResetFragment(navController: NavController) {
        navController.navigate(
            resId = R.id.resetFragment,
            args = null,
            navOptions = navOptions {
                anim {
                    // Screen Transition Animations
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left_fast
                    popEnter = R.anim.slide_out_right_fast
                    popExit = R.anim.slide_out_left
                }
            },
            navigatorExtras = null,
        )
    }

    /**
     * Registration is inferred only from a non-null, non-empty value stored under the "updatedAt"
     * key, so a read that throws also yields false.
     */
    override fun isRegistered(context: AppContext2): Boolean {
        var isRegistered = false
        try {
            val sgidStoreKey = SgidStorageUtil(context).getStoredValue("updatedAt")
            isRegistered = !(sgidStoreKey == null || sgidStoreKey.isEmpty())
        } catch (e: Exception) {
            // A failed read is reported as not registered
        }
        return isRegistered
    }

    /**
     * Clears every entry through the storeManager editor; true only means these calls returned
     * without throwing.
     */
    override fun clearStorage(context: AppContext2): Boolean {
        var isCleared = false
        try {
            SgidStorageUtil(context).run {
                val editor = storeManager.edit()
                editor.clear()
                editor.apply()
            }
            isCleared = true
        } catch (e: Exception) {
            // A failed clear is reported as not cleared
        }
        return isCleared
    }

    /**
     * Each create call builds a new instance directly rather than through the injected
     * constructor.
     */
    companion object Provider : SgidFeature.Factory {
        override fun create(): SgidFeature = SgidFeatureImpl()
    }
}
