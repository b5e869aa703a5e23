package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import sg.zentanix.sp.R

/**
 * View binding of layout fragment_home (HomeFragment): the collapsing top bar (home_toolbar), the
 * certificate banner (home_cert_banner) and the dashboard list.
 */
class HomeBinding private constructor(
    private val rootView: View,
    @JvmField val toolbarLayout: ToolbarLayout,
    @JvmField val certBanner: CertBanner,
    @JvmField val rvDashboard: RecyclerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The included home_toolbar: its root is the app bar. */
    class ToolbarLayout(
        @JvmField val appBarLayout: AppBarLayout,
        @JvmField val toolbar: Toolbar,
        @JvmField val toolbarScrim: View,
        @JvmField val titleText: TextView,
        @JvmField val btnSwitchAccount: ImageButton,
    ) : ViewBinding {
        override fun getRoot(): View = appBarLayout
    }

    /** The included home_cert_banner. */
    class CertBanner(private val rootView: View, @JvmField val bannerText: TextView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeBinding =
            bind(inflater.inflate(R.layout.fragment_home, parent, attachToParent))

        @JvmStatic
        fun bind(root: View): HomeBinding {
            val bar = ViewCompat.requireViewById<AppBarLayout>(root, R.id.toolbarLayout)
            val banner = ViewCompat.requireViewById<View>(root, R.id.certBanner)
            return HomeBinding(
                root,
                ToolbarLayout(
                    bar, ViewCompat.requireViewById(bar, R.id.toolbar), ViewCompat.requireViewById(bar, R.id.toolbarScrim),
                    ViewCompat.requireViewById(bar, R.id.titleText), ViewCompat.requireViewById(bar, R.id.btnSwitchAccount)
                ),
                CertBanner(banner, ViewCompat.requireViewById(banner, R.id.bannerText)),
                ViewCompat.requireViewById(root, R.id.rvDashboard),
            )
        }
    }
}
