/*
 * Implements the Firebase initializer feature for one application object. initialize locks on this
 * instance, casts the application to Context, and returns early when FirebaseApp lists no
 * registered apps.
 */
package sg.zentanix.firebasecore.di

import android.content.Context
import com.google.firebase.FirebaseApp
import app.NdiApplication as AppContext
import common.FirebaseInitializerFeature

class FirebaseInitializerFeatureImpl(private val app: AppContext) :
    FirebaseInitializerFeature {
    /**
     * Because this is the companion object, the class name itself can be passed wherever a Factory
     * is expected.
     */
    companion object Provider : FirebaseInitializerFeature.Factory {
        override fun create(app: AppContext): FirebaseInitializerFeature {
            return FirebaseInitializerFeatureImpl(app)
        }
    }

    override fun initialize() {
        synchronized(this) {
            if(FirebaseApp.getApps(app as Context).isEmpty()) {
                return
            }
        }
    }
}
