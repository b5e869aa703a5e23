package common

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import sg.zentanix.sp.R

/**
 * The view binding of layout activity_dashboard (DashBoardActivity): the content frame around the
 * navigation host, and the bottom navigation in its container.
 */
class ActivityDashboardBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val contentFrame: FrameLayout,
    @JvmField val navHostContainer: FragmentContainerView,
    @JvmField val bottomNavContainer: FrameLayout,
    @JvmField val bottomNavigation: BottomNavigationView,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityDashboardBinding =
            ActivityDashboardBinding(
                view as FrameLayout,
                ViewCompat.requireViewById<FrameLayout>(view, R.id.contentFrame),
                ViewCompat.requireViewById<FragmentContainerView>(view, R.id.navHostContainer),
                ViewCompat.requireViewById<FrameLayout>(view, R.id.bottomNavContainer),
                ViewCompat.requireViewById<BottomNavigationView>(view, R.id.bottomNavigation),
            )
    }
}
