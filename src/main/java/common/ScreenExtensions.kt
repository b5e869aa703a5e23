package common

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * qrscan: whether the screen shown in this activity's navigation host is the first one there, so
 * that back would leave the activity (no screen under it to go back to).
 */
fun Activity.isRootScreen(): Boolean {
    val fragments = (this as? FragmentActivity)?.supportFragmentManager ?: return true
    val host = fragments.primaryNavigationFragment as? NavHostFragment
        ?: fragments.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
        ?: return true
    return host.navController.previousBackStackEntry == null
}

/** qrscan: shows [text] as the top bar's title; null shows none. */
fun Toolbar.setTitleText(text: String?) {
    title = text
}
