/*
 * Holds the options for a simple web view screen and rebuilds them from a Bundle, where every key
 * but filePath is optional and falls back to false or null. fromBundle checks each key with
 * containsKey before reading it, so a missing key gets the class default. A nested listener passes
 * bottom navigation selections, with its stored host, to NavigationHost.handleNavigationItem.
 */
package o

import androidx.navigation.NavArgs

import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

data class SimpleWebViewFragmentArgs private constructor(
    val useUrlAsTitle: Boolean = false,
    val filePath: String,
    val enableJs: Boolean = false,
    val titleText: String? = null,
    val showLockIcon: Boolean = false,
    val useOwnToolbar: Boolean = false,
) : NavArgs {





    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleWebViewFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.classLoader = SimpleWebViewFragmentArgs::class.java.classLoader
            val useUrlAsTitle : Boolean
            if (bundle.containsKey("useUrlAsTitle")) {
                useUrlAsTitle = bundle.getBoolean("useUrlAsTitle")
            } else {
                useUrlAsTitle = false
            }
            // filePath is required: an absent key and a key mapped to null each throw
            // IllegalArgumentException, so the constructor always receives a non-null path.
            val filePath: String?
            if (bundle.containsKey("filePath")) {
                filePath = bundle.getString("filePath")
                if (filePath == null) {
                    throw IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue")
            }
            val enableJs : Boolean
            if (bundle.containsKey("enableJs")) {
                enableJs = bundle.getBoolean("enableJs")
            } else {
                enableJs = false
            }
            val titleText : String?
            if (bundle.containsKey("titleText")) {
                // titleText can still be null when its key is present but holds a null value.
                titleText = bundle.getString("titleText")
            } else {
                titleText = null
            }
            val showLockIcon :Boolean
            if (bundle.containsKey("showLockIcon")){
                showLockIcon = bundle.getBoolean("showLockIcon")
            }else{
                showLockIcon = false
            }
            val useOwnToolbar : Boolean
            if (bundle.containsKey("useOwnToolbar")){
                useOwnToolbar = bundle.getBoolean("useOwnToolbar")
            }else{
                useOwnToolbar = false
            }
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return SimpleWebViewFragmentArgs(
                useUrlAsTitle,
                filePath,
                enableJs,
                titleText,
                showLockIcon,
                useOwnToolbar
            )
        }
    }

    // Forwards bottom navigation selections to the navigation host.
    class BottomNavigationListener private constructor() :
        BottomNavigationView.OnNavigationItemSelectedListener {
        /**
         * Set only by the public constructor; the private no-argument constructor alone leaves it
         * null.
         */
        private var host: NavigationHost? = null

        constructor(host: NavigationHost) : this() {
            this.host = host
        }

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // The Boolean from handleNavigationItem is returned unchanged and decides whether the
            // item is shown as selected.
            return NavigationHost.handleNavigationItem(host, item)
        }
    }




}
