package o

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

/** The selected tab's controller drives the activity's action bar (title and up button), where it has one. */
class ResumeListener(private val activity: AppCompatActivity) : Observer<NavController> {
    override fun onChanged(value: NavController) {
        activity.supportActionBar?.let { NavigationUI.setupActionBarWithNavController(activity, value) }
    }
}
